/*
 * Reacts to role events from the login's event stream. It refreshes or clears the selection in
 * SendingAsSubViewModel, and only when the event's organization and role id match the current
 * participant.
 */
package com.solmero.roles.subviewmodel

import com.solmero.ttandroid.pubsub.event.Event
import com.solmero.ttandroid.pubsub.event.RoleChangedEvent
import com.solmero.ttandroid.pubsub.event.RoleUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RoleEventCollector(
  private val viewModel: SendingAsSubViewModel
) : FlowCollector<Event> {

  /**
   * Handle role events
   */
  private suspend fun handleEvent(event: Event) {
    if (event is RoleUpdatedEvent) {
      // Replacing the value keeps the selection's id while refreshing the role's data.
      if (viewModel.orgId == event.role.orgId
        && event.role.id == viewModel.participant.value?.id
      ) {
        viewModel.setRole(event.role)
      }
    } else if (event is RoleChangedEvent) { // Opt out event
      // If the role was opted out of and it is the currently selected one, clear the selection
      if (!event.isOptedInto && viewModel.orgId == event.roleAssignmentGroup.orgId) {
        if (event.roleAssignmentInfo.roleId == viewModel.participant.value?.id) {
          viewModel.setRole(null)
        }
      }
    }
  }

  override suspend fun emit(value: Event) {
    handleEvent(value)
  }
}
