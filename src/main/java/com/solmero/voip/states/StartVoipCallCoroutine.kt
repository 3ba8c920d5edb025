/*
 * Starts an outgoing call from the session's state. It builds one room payload from the org,
 * participants, role ids and patient id, then picks one of two start requests. A non-empty phone
 * number in the call info selects the quick call by number; otherwise the call goes to the
 * participant user ids. Returns whatever the chosen call-manager method returns.
 */
package com.solmero.voip.states

import com.solmero.network.model.request.call.StartQuickVoipCallRequest
import com.solmero.network.model.request.call.StartVoipCallRequest
import com.solmero.voip.VoIPManager

internal class StartVoipCallCoroutine(private val session: TwilioVideoSession) {
    suspend operator fun invoke() = run {
        val orgId = session.callInfo.orgId
        val participantIds = session.callParticipants.users.value.keys

        // The current user is dropped only from the start request's list, while the payload keeps
        // the full set, e.g. {me, a, b} sends [a, b].
        val otherParticipantIds = participantIds.filterNot { it == session.currentUserId }

        // The logged-in user is the only admin, and the call is marked as not requested by a
        // doctor.
        val roomJsonPayload = VoIPManager.generateVideoJsonPayload(
            context = session.context,
            loginSettings = session.login,
            callInfo = session.callInfo,
            participants = participantIds,
            groups = session.callParticipants.roleIds.value,
            doctorRequestedCall = false,
            queueId = session.patientId.value,
            sharee = session.callParticipants.users.value,
            admins = setOf(session.login.userId)
        )

        // This is null when the call has no group id, so neither request then carries a context.
        val context = session.callInfo.groupId?.let { smsGroupId ->
            // Group call context
            StartVoipCallRequest.CallContext(smsGroupId)
        }

        // An empty string counts as no number and falls through to the user-id path.
        if (session.callInfo.phoneNumber?.isNotEmpty() == true) {
            // Call to a phone number
            session.login.callManager.startQuickVoipCall(
                StartQuickVoipCallRequest(
                    orgId = orgId,
                    participantNumbers = setOf(session.callInfo.phoneNumber!!),
                    context = context,
                    payload = roomJsonPayload
                )
            )
        } else{
            session.login.callManager.startVoipCall(
                StartVoipCallRequest(
                    orgId = orgId,
                    participantIds = otherParticipantIds,
                    context = context,
                    payload = roomJsonPayload
                )
            )
        }
    }
}
