/*
 * Emits the roster as a collection of entries keyed by id, then follows conversation events from
 * the events manager, suspending until that flow ends. The map sits in a shared reference handed
 * to the event collector together with this collector, so later emissions can build on it.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.pubsub.EventsManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Collection<RosterEntry>>.emitConversations(
    roster: () -> Iterable<RosterEntry>,
    eventsManager: EventsManager,
    onEvent: (ConversationEvent?) -> Unit
) {
    // Shared with the event collector, which replaces the map as events arrive
    val conversations = Ref.ObjectRef<Map<String, RosterEntry>>()
    // associateBy keeps the last entry for a repeated id, so duplicates in the roster collapse to
    // one value.
    conversations.element = roster().associateBy { it.id }
    emit(conversations.element.values)
    ConversationEventFlow(eventsManager.eventsFlow)
        .collect(
            ConversationEventCollector(
                onEvent,
                conversations,
                this
            )
        )
}
