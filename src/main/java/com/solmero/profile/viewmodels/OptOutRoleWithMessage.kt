package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

/**
 * Opt out of a role with a message and a reason
 */
internal suspend fun ProfileViewModel.optOutRoleWithMessage(role: Role, message: String, reason: String) {
    // Unlike optOutRole, this passes a reason along with the message.
    tt.roleManager.optOut(role.orgId, role.id, message, reason)
}
