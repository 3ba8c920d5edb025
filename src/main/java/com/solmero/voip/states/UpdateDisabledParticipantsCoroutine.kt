/*
 * Reports a call's disabled-participants map to the server as a call update sent under the
 * session's local id. Errors are logged and swallowed, so callers get no signal of failure.
 */
package com.solmero.voip.states

import com.solmero.network.model.request.call.UpdateVoipCallRequest
import com.solmero.network.model.voip.DisabledParticipantsPayload
import timber.log.Timber

internal class UpdateDisabledParticipantsCoroutine(
    private val session: TwilioVideoSession,
    private val disabledParticipants: Map<String, Any>,
    private val callId: String
) {
    suspend operator fun invoke() {
        // The local id is read each time invoke runs, not at construction, so it reflects the
        // session's call info at send time.
        val localId = session.callInfo.localId
        val payload = DisabledParticipantsPayload(disabledParticipants = disabledParticipants)
        runCatching {
            session.login.callManager.updateVoipCall(
                callId = callId, updateVoipCallRequest = UpdateVoipCallRequest(localId, payload)
            )
        }.onFailure { exception ->
            Timber.e(exception, "Disabled Participants: Update error")
        }.onSuccess {
            Timber.d("Disabled Participants: Update success")
        }
    }
}
