/*
 * Collects login events from a flow and sends each one to a callback by type: a role change event
 * is passed on whole, and a role update event passes on only its role.
 */
package com.solmero.roles.views

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.pubsub.event.Event
import com.solmero.ttandroid.pubsub.event.RoleChangedEvent
import com.solmero.ttandroid.pubsub.event.RoleUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector

class RoleEventDispatcher(
    private val onRoleChanged: (RoleChangedEvent) -> Unit,
    private val onRoleUpdated: (Role) -> Unit
) : FlowCollector<Event> {

    override suspend fun emit(event: Event) {
        handleEvent(event)
    }

    suspend fun handleEvent(event: Event) {
        // Any other event type matches no branch, so it is dropped without error.
        when (event) {
            is RoleChangedEvent -> onRoleChanged(event)
            is RoleUpdatedEvent -> onRoleUpdated(event.role)
        }
    }
}
