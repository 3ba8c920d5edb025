/*
 * Unsaves the given role, using that role's own id and organization.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

internal suspend fun ProfileViewModel.removeSavedRole(role: Role) {
    tt.roleManager.removeSavedRole(roleId = role.id, orgId = role.orgId)
}
