/*
 * Re-emits the whole session map each time the state flow of its first session emits, so
 * downstream collectors see the map again on every state change of that one session. Only the
 * first session's state is watched.
 */
package com.solmero.voip.presenter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Transform applied to each emitted session map.
 * Emits the original [sessions] map whenever the first session's state flow emits.
 */
internal class SessionFlatMapTransform(
) : suspend (FlowCollector<Map<String, CallSession>>, Map<String, CallSession>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, CallSession>>, sessions: Map<String, CallSession>) {
        collector.emitAll(
            channelFlow {
                // An empty map ends the inner flow at once, so nothing is emitted for it.
                val session = sessions.values.firstOrNull() ?: return@channelFlow
                session.state.collect { sendState ->
                    send(sessions)
                }
            },
        )
    }
}
