/*
 * Describes a role change: whether the role was opted into, who assigned it, an optional new
 * owner, and flags for an admin trigger, scheduling and wasDndDisabled.
 */
package com.solmero.ttandroid.pubsub

import com.solmero.ttandroid.Role

/**
 * This is a plain class rather than a data class, so two events compare by identity and not by
 * their values.
 */
class RoleChangedEvent(val isOptedInto: Boolean, val role: Role,
                       val assignerDisplayName: String?, val assignerId: String?,
                       val newOwnerName: String?, val newOwnerId: String?,
                       val isTriggeredByAdmin: Boolean, val isScheduled: Boolean,
                       val wasDndDisabled: Boolean) {

    /**
     * Creates an event without new owner details.
     */
    constructor(optedInto: Boolean, role: Role,
                assignerDisplayName: String?, assignerId: String?,
                triggeredByAdmin: Boolean, isScheduled: Boolean, wasDndDisabled: Boolean)
            : this(optedInto, role, assignerDisplayName, assignerId, null, null,
                   triggeredByAdmin, isScheduled, wasDndDisabled)
}
