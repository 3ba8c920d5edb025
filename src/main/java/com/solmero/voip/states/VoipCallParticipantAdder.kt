/*
 * Asks the voip service to add one recipient to an existing call, wrapping the single recipient id
 * in a list.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.call.payload.StartCallPayload
import com.solmero.ttandroid.http.models.request.call.AddParticipantsToVoipCallRequest

/**
 * A runner that attempts to add a participant to an existing call.
 */
internal class VoipCallParticipantAdder(
    private val presenter: TwilioVideoPresenter,
    private val callId: String,
    private val recipientId: String,
    private val payload: StartCallPayload,
) {
    /**
     * Returns the Result instead of logging, so the caller decides how to handle a failure.
     */
    suspend operator fun invoke() = runCatching {
        presenter.voipService.addParticipantsToVoipCall(
            callId,
            AddParticipantsToVoipCallRequest(
                listOf(recipientId),
                payload,
            ),
        )
    }
}
