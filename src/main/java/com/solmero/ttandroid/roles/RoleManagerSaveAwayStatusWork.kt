/*
 * Blocking work that passes the role, organization and away-status strings to
 * RoleManager.saveRoleAwayStatus and returns nothing.
 */
package com.solmero.ttandroid.roles

class RoleManagerSaveAwayStatusWork(private val manager: RoleManager,
                                    private val roleId: String,
                                    private val orgId: String,
                                    private val awayStatus: String)  {

    fun run() {
        manager.saveRoleAwayStatus(roleId, orgId, awayStatus)
    }
}
