/*
 * Updates an existing call through the presenter's voip service, sending the session id and an
 * add-participants payload for the given call id.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.call.payload.AddParticipantsPayload
import com.solmero.ttandroid.http.models.request.call.UpdateVoipCallRequest
import timber.log.Timber

/**
 * A runner that attempts to add participants to an existing call.
 */
internal class VoipCallUpdater(
    private val presenter: TwilioVideoPresenter,
    private val callId: String,
    private val sessionId: String,
    private val payload: AddParticipantsPayload,
) {
    suspend operator fun invoke() {
        // Any thrown error is logged and dropped, so the caller returns normally either way and
        // cannot tell whether the update succeeded.
        runCatching {
            presenter.voipService.updateVoipCall(
                callId,
                UpdateVoipCallRequest(
                    sessionId,
                    payload,
                ),
            )
        }.onSuccess {
            Timber.d("updateVoipCall success")
        }.onFailure {
            Timber.e(it, "updateVoipCall failure")
        }
    }
}
