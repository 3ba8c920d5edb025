/*
 * Opts into the given role, forwarding the message to the role manager.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.optInRole(role: Role, message: String) = tt.roleManager.optIn(role.orgId, role.id, message)
