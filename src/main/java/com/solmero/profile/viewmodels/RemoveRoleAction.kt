/*
 * Wraps one suspending call that removes a saved role through the login's role manager, keyed by
 * the role's id and organization id.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role

/**
 * Action to remove a saved role.
 */
class RemoveRoleAction(
    private val model: ProfileIntroSubViewModel,
    private val role: Role
) {
    /**
     * Executes the remove role action.
     */
    suspend operator fun invoke() {
        model.login.roleManager.removeSavedRole(role.id, role.orgId)
    }
}
