/*
 * Carries an updated Role and returns it through ParticipantUpdatedEvent's getParticipant
 * accessor.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Role

class RoleUpdatedEvent(
    val role: Role
) : ParticipantUpdatedEvent<Role> {

    override val participant: Role
        get() = role

}
