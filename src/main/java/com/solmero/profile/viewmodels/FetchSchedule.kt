/*
 * Fetches a role's schedule between start and end, using the role's id and organization.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.fetchSchedule(
  role: Role,
  start: Long,
  end: Long
) = tt.roleManager.fetchScheduleForRole(role.id, role.orgId, start, end)
