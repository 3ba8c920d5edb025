/*
 * Produces a cold flow for one roster entry: first the current value from rosterManager, then
 * updates, or null on removal, driven by conversation events.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.roster.RosterManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getRosterEntryFlow(rosterManager: RosterManager, id: String, orgId: String, eventsManager: EventsManager): Flow<Result<SimpleRosterEntry?>> {
  return flow {
    emit(Result.success(rosterManager.getRosterEntryForInbox(id, orgId)))
    ConversationEventFilterFlow(eventsManager.eventsFlow).collect(RosterEntryEventCollector(id, orgId, this))
  }
}
