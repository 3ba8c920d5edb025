/*
 * Asks the login's call manager to add a single recipient, wrapped in a one-element list, to the
 * call identified by sessionId.
 */
package com.solmero.voip.states

import com.solmero.network.model.request.call.AddParticipantsToVoipCallRequest
import com.solmero.network.model.voip.StartCallPayload

/**
 * Encapsulates all necessary operations for adding participants to a VOIP call
 */
internal class AddParticipantsJob(
    private val session: TwilioVideoSession,
    private val sessionId: String,
    private val recipientId: String,
    private val payload: StartCallPayload
) {
    /**
     * The outcome comes back as a Result instead of being logged, which leaves success and failure
     * handling to the caller.
     */
    suspend fun addParticipants() = runCatching {
        session.login.callManager.addParticipantsToVoipCall(
            sessionId,
            AddParticipantsToVoipCallRequest(listOf(recipientId), payload)
        )
    }
}
