/*
 * Keeps a per-user map of status events for one message in a shared reference and emits it on
 * every matching update. Each match copies the map and puts that user's entry, so a map already
 * emitted is not changed by later events.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.pubsub.event.StatusEventsUpdatedEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StatusEventsCollector(
    private val messageId: String,
    private val statuses: Ref.ObjectRef<Map<Any, StatusEvent>>,
    private val collector: FlowCollector<Map<Any, StatusEvent>>
) : FlowCollector<StatusEventsUpdatedEvent> {
    suspend fun handleStatusEvents(event: StatusEventsUpdatedEvent) {
        event.statusEvents.forEach {
            if (it.messageId == messageId) {
                statuses.element = statuses.element.toMutableMap().apply {
                    put(it.userId, it)
                }
                // Emits once per matching entry, so a batch with three matches yields three
                // successive maps.
                collector.emit(statuses.element)
            }
        }
    }

    override suspend fun emit(value: StatusEventsUpdatedEvent) {
        handleStatusEvents(value)
    }
}
