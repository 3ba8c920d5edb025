/*
 * Emits the time since startMillis as a minutes-and-seconds string, about once a second, for as
 * long as it is collected.
 */
package com.solmero.voip.states

import com.solmero.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ElapsedTimerFlow(
    private val enabled: Boolean,
    private val startMillis: Long,
    private val session: TwilioVideoSession,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // When enabled is false, the loop never runs and the flow completes at once without
        // emitting.
        while (enabled) {
            // E.g. 125000 ms elapsed gives 125 s, formatted as 2 minutes and 5 seconds.
            val elapsedSecs = (System.currentTimeMillis() - startMillis) / 1000

            val elapsedTime = session.context.getString(
                R.string.timer_secs_format,
                elapsedSecs / 60,
                elapsedSecs % 60
            )
            collector.emit(elapsedTime)
            delay(1000)
        }
    }
}
