/*
 * Passes every connection state reported by the web room straight to the session's
 * onConnectionState, one call per emitted value.
 */
package com.solmero.voip.states

import com.solmero.web.WebRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles connection state changes
 */
internal class ConnectionStateCollector(
    private val session: TwilioVideoSession
) : FlowCollector<WebRoom.ConnectionState> {

    override suspend fun emit(value: WebRoom.ConnectionState) {
        session.onConnectionState(value)
    }
}
