/*
 * Unsaves a team through the team repository, using the organization and team id.
 */
package com.solmero.profile.viewmodels

internal suspend fun ProfileViewModel.unsaveTeam(orgId: String, id: String) =
    tt.teamRepository.unsaveTeam(orgId = orgId, teamId = id)
