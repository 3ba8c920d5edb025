package com.solmero.voip.states

import com.solmero.ttandroid.http.models.response.call.JoinVoipCallResponse

/**
 * A runner that actually joins the call when requested.
 */
internal class VoipCallJoiner(
    private val presenter: TwilioVideoPresenter,
    private val callId: String,
) {
    /**
     * Nothing is caught here; exceptions reach the caller.
     */
    suspend operator fun invoke(): JoinVoipCallResponse = presenter.voipService.joinVoipCall(callId)
}
