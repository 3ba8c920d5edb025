/*
 * Builds a join request for the team's id and org that carries the requester, and returns whatever
 * HttpUtils.executeOrThrow yields for that team service call.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.http.models.request.team.JoinTeamRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.team.Team

internal suspend fun joinTeamRequest(
    viewModel: ProfileViewModel,
    team: Team,
    requestedBy: String
) =
    HttpUtils.executeOrThrow(
        viewModel.tt.httpManager.teamService.createJoinTeamRequest(
            team.id,
            team.orgId,
            JoinTeamRequest(requestedBy)
        )
    )
