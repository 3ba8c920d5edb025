/*
 * Looks up groups shared with the given user, by the user's id and organization.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.User

internal suspend fun ProfileViewModel.getSharedGroups(patient: User) =
  tt.rosterManager.getSharedGroupsWithUser(patient.id, patient.orgId)
