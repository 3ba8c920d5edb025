/*
 * Opts out of the given role with a message and a null reason.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.optOutRole(role: Role, message: String) = tt.roleManager.optOut(role.orgId, role.id, message, null)
