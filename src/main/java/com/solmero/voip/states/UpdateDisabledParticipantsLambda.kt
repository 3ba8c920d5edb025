/*
 * Sends the current map of disabled participants for a call to the VoIP service, tagged with the
 * local user's id.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.call.payload.DisabledParticipantsPayload
import com.solmero.ttandroid.http.models.request.call.UpdateVoipCallRequest
import timber.log.Timber

internal class UpdateDisabledParticipantsLambda(
    private val presenter: TwilioVideoPresenter,
    private val disabledParticipants: Map<String, String>,
    val callId: String
) {
    suspend operator fun invoke() {
        val self = presenter.callInfo.localId
        val disabledParticipantsPayload = DisabledParticipantsPayload(disabledParticipants)
        // Any failure of the service call is caught and only logged, so this update never
        // propagates an error to its caller.
        runCatching {
            presenter.voipService.updateVoipCall(
                callId,
                UpdateVoipCallRequest(self, disabledParticipantsPayload)
            )
        }.onSuccess {
            Timber.d("Disabled Participants: Update success")
        }.onFailure {
            Timber.e(it, "Disabled Participants: Update error")
        }
    }
}
