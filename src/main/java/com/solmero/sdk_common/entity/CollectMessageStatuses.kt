/*
 * Streams a message's status events by user: loads the current set, emits it as a user-id map,
 * then passes later status updates to a StatusEventsCollector holding the same map reference.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.StatusEventsUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.jvm.internal.Ref

/**
 * Emit the current status events of the message keyed by user id, then listen for
 * status event updates.
 */
internal suspend fun FlowCollector<Any?>.collectMessageStatuses(
    conversationManager: ConversationManager,
    messageId: String,
    eventsManager: EventsManager,
) {
    val statusEventSet = conversationManager.getStatusEventsSetForMessage(messageId)
    val currentStatuesMapRef = Ref.ObjectRef<Map<String, StatusEvent>>().also {
        // associateBy keeps the last event for each user id, so duplicate users collapse; an empty
        // set gives an empty map.
        it.element = statusEventSet.associateBy { it.userId }
    }
    // The snapshot goes out before listening starts.
    emit(currentStatuesMapRef.element)
    eventsManager
        .eventsFlow
        .filterIsInstance<StatusEventsUpdatedEvent>()
        .collect(
            StatusEventsCollector(
                messageId = messageId,
                currentStatusesMapRef = currentStatuesMapRef,
                collector = this
            )
        )
}
