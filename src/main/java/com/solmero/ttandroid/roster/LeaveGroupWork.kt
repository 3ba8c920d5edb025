/*
 * Wraps one roster-manager group leave as a callable object.
 */
package com.solmero.ttandroid.roster

class LeaveGroupWork(
    private val manager: RosterManager,
    private val groupId: String,
) {
    operator fun invoke() {
        manager.leaveGroup(groupId)
    }
}
