/*
 * Sends the team service's leave request for the team's id and organization, run through
 * HttpUtils.executeOrThrow.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.team.Team

internal suspend fun ProfileViewModel.leaveTeam(team: Team) =
  HttpUtils.executeOrThrow(tt.httpManager.teamService.leaveTeam(team.id, team.orgId))
