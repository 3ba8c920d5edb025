/*
 * Removes each participant whose identity arrives here from the session, always with the
 * REMOTE_ENDED reason.
 */
package com.solmero.voip.states

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles participant left events
 */
internal class ParticipantLeftCollector(
    private val session: TwilioVideoSession
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        session.removeParticipant(value, DisconnectReason.REMOTE_ENDED)
    }
}
