/*
 * Sends a status update for a join-team request in a group, run through HttpUtils.executeOrThrow.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.http.models.request.team.UpdateJoinTeamRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import retrofit2.Response

internal suspend fun ConversationViewModel.updateJoinTeamCoroutine(
    status: String,
    orgId: String,
    groupId: String,
    requestId: String,
): Response<Void> {
    // Act as the proxied user when the current user is a proxy in this group
    val userId =
        (rosterEntry.value as? Group)?.userToProxyMap?.get(tt.accountManager.userId)?.firstOrNull()
            ?: tt.accountManager.userId!!
    return HttpUtils.executeOrThrow(
        tt.httpManager.teamService.updateJoinTeamRequest(
            orgId,
            groupId,
            requestId,
            UpdateJoinTeamRequest(userId, status),
        )
    )
}
