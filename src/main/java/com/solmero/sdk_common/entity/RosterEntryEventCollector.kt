/*
 * Turns conversation events into roster entry results for one tracked entry, matching on both id
 * and orgId; events for other entries are dropped silently.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class RosterEntryEventCollector(private val id: String, private val orgId: String, private val collector: FlowCollector<Result<SimpleRosterEntry?>>): FlowCollector<ConversationEvent> {
  override suspend fun emit(value: ConversationEvent) {
    when (value) {
      // for removed events, return null for roster entry, or ignore if roster entry isn't being tracked.
      is ConversationRemovedEvent -> if (value.rosterEntry.id == id && value.rosterEntry.orgId == orgId) {
        collector.emit(Result.success(null))
      }
      // for all other events, return updated roster entry if its id/orgId matches
      // roster entry being tracked, or ignore it.
      else -> if (value.rosterEntry.id == id && value.rosterEntry.orgId == orgId)
        // Only success results are ever emitted here.
        collector.emit(Result.success(value.rosterEntry))
    }
  }
}
