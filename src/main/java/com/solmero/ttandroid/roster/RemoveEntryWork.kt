/*
 * Forwards one roster-entry removal to the manager and returns whatever removeRosterEntry returns.
 */
package com.solmero.ttandroid.roster

class RemoveEntryWork(
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val entityType: String,
) {
    operator fun invoke() = manager.removeRosterEntry(roomId, orgId, entityType)
}
