/*
 * Turns each call state into a flow of elapsed-time values. An established state gives the
 * session's timer flow, started from its recorded time, and any other state gives an empty flow.
 * The chosen flow is forwarded into the given collector.
 */
package com.solmero.voip.states

import com.solmero.voip.presenter.CallSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.isActive

/**
 * Creates a flow based on the established state
 */
class EstablishedTimeFlatMapper(
    private val session: TwilioVideoSession,
    private val scope: CoroutineScope
) {
    suspend fun flatMap(collector: FlowCollector<Any?>, value: Any?) {
        val state = value as CallSession.State

        val flow = if (state is CallSession.State.Established) {
            session.establishedTimeFlow(state.establishedTime, scope.isActive)
        } else {
            emptyFlow()
        }

        // emitAll suspends until the chosen flow completes, and the empty flow completes at once.
        collector.emitAll(flow)
    }
}
