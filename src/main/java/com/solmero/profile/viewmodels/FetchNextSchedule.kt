/*
 * Fetches the next schedule for a role, using its id and organization.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.fetchNextSchedule(role: Role) =
  tt.roleManager.fetchNextScheduleForRole(role.id, role.orgId)
