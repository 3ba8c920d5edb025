/*
 * Answers a VoIP call through the presenter's voip service, sending the call id in the path and
 * the session id as the request's callId alongside the answer payload.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.call.payload.AnswerPayload
import com.solmero.ttandroid.http.models.request.call.AnswerVoipCallRequest
import timber.log.Timber

/**
 * A runner that actually answers the voip call when requested.
 */
internal class VoipCallAnswerer(
    private val presenter: TwilioVideoPresenter,
    private val callId: String,
    private val sessionId: String,
    private val payload: AnswerPayload,
) {
    suspend operator fun invoke() {
        // Errors are caught and only logged, so the call returns normally whether or not the
        // answer went through.
        runCatching {
            presenter.voipService.answerVoipCall(
                callId,
                AnswerVoipCallRequest(
                    callId = sessionId,
                    payload = payload,
                ),
            )
        }.onSuccess {
            Timber.d("Answer voip call success")
        }.onFailure {
            Timber.e(it, "Answer voip call error")
        }
    }
}
