/*
 * Saves a team by id and organization through the team repository.
 */
package com.solmero.profile.viewmodels

internal suspend fun ProfileViewModel.saveTeam(teamId: String, orgId: String) =
  tt.teamRepository.saveTeam(teamId, orgId)
