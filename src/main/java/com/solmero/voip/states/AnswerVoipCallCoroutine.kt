/*
 * Sends the answer to a VoIP call through the session's call manager, addressing the call by
 * callId while the request body carries requestCallId and the payload.
 */
package com.solmero.voip.states

import com.solmero.network.model.request.call.AnswerVoipCallRequest
import com.solmero.network.model.voip.AnswerPayload
import timber.log.Timber

internal class AnswerVoipCallCoroutine(
    private val session: TwilioVideoSession,
    private val callId: String,
    private val requestCallId: String,
    private val payload: AnswerPayload
) {
    suspend operator fun invoke() {
        // Any exception from the call is caught and only logged, so invoke never rethrows and the
        // caller cannot tell success from failure.
        runCatching {
            session.login.callManager.answerVoipCall(
                callId, AnswerVoipCallRequest(
                    callId = requestCallId,
                    payload = payload
                )
            )
        }.onFailure { exception ->
            Timber.e(exception, "Answer voip call error")
        }.onSuccess {
            Timber.d("Answer voip call success")
        }
    }
}
