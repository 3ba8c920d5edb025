/*
 * Carries an updated User and returns it through ParticipantUpdatedEvent's getParticipant
 * accessor.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.User

class UserUpdatedEvent(
    val user: User
) : ParticipantUpdatedEvent<User> {

    override val participant: User
        get() = user

}
