/*
 * Starts a video call for the presenter's current call and returns the service response. It builds
 * a JSON payload from the presenter's call info, participants and roles, then makes a quick call
 * to the phone number when one is set, otherwise a regular call to the selected users.
 */
package com.solmero.voip.states

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.call.StartQuickVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.StartVoipCallRequest
import com.solmero.ttandroid.http.models.response.call.StartVoipCallResponse
import com.solmero.voip.VoIPManager

internal class StartCallLambda(private val presenter: TwilioVideoPresenter) {
    suspend operator fun invoke(): StartVoipCallResponse {
        // Throws if the call info has no organization id.
        val orgId = presenter.callInfo.orgId!!
        // The local user is dropped from the recipients, e.g. users [a, b, me] send [a, b], while
        // the payload still receives the full list.
        val selectedUserIds = presenter.userIds.filter { it != presenter.currentUserId }
        val callPayload = VoIPManager.generateVideoJsonPayload(
            presenter.application,
            TT.getInstance(),
            presenter.callInfo,
            presenter.callInfo.groupId,
            presenter.userIds,
            presenter.userIdToRoleIds,
            false,
            presenter.patientId.value,
            presenter.participantMap,
            presenter.userIdToCallerMap.keys
        )
        val context = presenter.callInfo.groupId?.let { StartVoipCallRequest.CallContext(it) }
        return if (!presenter.callInfo.phoneNumber.isNullOrEmpty()) {
            val quickCallRequest = StartQuickVoipCallRequest(orgId, setOf(presenter.callInfo.phoneNumber), context, callPayload)
            presenter.voipService.startQuickVoipCall(quickCallRequest)
        } else {
            val request = StartVoipCallRequest(orgId, selectedUserIds, context, callPayload)
            presenter.voipService.startVoipCall(request)
        }
    }
}
