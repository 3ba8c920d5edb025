/*
 * Fetches a single team by organization and team id through the team repository.
 */
package com.solmero.profile.viewmodels

internal suspend fun ProfileViewModel.fetchTeam(orgId: String, id: String) = tt.teamRepository.getTeam(teamId = id, orgId = orgId)
