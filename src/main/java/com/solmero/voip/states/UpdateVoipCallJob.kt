/*
 * Sends one update request for an existing call through the login's call manager, bundling the
 * call id and payload into the request.
 */
package com.solmero.voip.states

import com.solmero.network.model.request.call.UpdateVoipCallRequest
import com.solmero.network.model.voip.AddParticipantsPayload
import timber.log.Timber

/**
 * Handles updating the VOIP call information
 */
internal class UpdateVoipCallJob(
    private val session: TwilioVideoSession,
    private val sessionId: String,
    private val callId: String,
    private val payload: AddParticipantsPayload
) {
    suspend fun execute() {
        runCatching {
            session.login.callManager.updateVoipCall(
                sessionId,
                UpdateVoipCallRequest(callId, payload)
            )
        }.onFailure {
            Timber.e(t = it, message = "updateVoipCall failure")
        }.onSuccess {
            Timber.d("updateVoipCall success")
        }
    }
}
