package com.solmero.analytics

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.group.Participant

object AnalyticsHelper {
    /**
     * Capture roles added to group event data
     * @param group  The group to which new roles have been added
     * @param participants  Collection of new participants added
     */
    fun trackRolesAddedToGroup(group: Group, participants: Collection<Participant>) {
        if (participants.isNotEmpty()) {
            val isRoom = group.isRoom
            val orgId = group.orgId
            // Only Role participants produce an event, one per role. Other participants are
            // skipped, and an empty collection sends nothing.
            for (entity in participants) {
                if (entity is Role) {
                    AnalyticsWrapper.trackRoleAddedToGroupEvent(isRoom, entity.displayName, orgId)
                }
            }
        }
    }
}
