package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.group.metadata.RoleAssignmentInfo

/**
 * Event emitted when a user's role opt-in status changes.
 */
data class RoleChangedEvent(
    val isOptedInto: Boolean,
    val roleAssignmentGroup: Group,
    val roleAssignmentInfo: RoleAssignmentInfo
) : Event
