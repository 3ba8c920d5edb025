/*
 * Saves a role through the role manager, using its id and organization.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.saveRole(role: Role) =
  tt.roleManager.saveRole(role.id, role.orgId)
