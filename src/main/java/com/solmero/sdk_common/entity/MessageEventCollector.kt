/*
 * Narrows the message event stream to updates for a single message id. An added or updated message
 * with that id is emitted as a success holding the message, and a removal batch containing the id
 * emits a success holding null. Events for other ids, and other event types, emit nothing.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.pubsub.event.MessageAddedEvent
import com.solmero.ttandroid.pubsub.event.MessageEvent
import com.solmero.ttandroid.pubsub.event.MessageUpdatedEvent
import com.solmero.ttandroid.pubsub.event.MessagesRemovedEvent
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class MessageEventCollector(
    private val messageId: String,
    private val collector: FlowCollector<Result<Message?>>
) : FlowCollector<MessageEvent> {
    suspend fun handleEvent(event: MessageEvent) {
        when (event) {
            is MessageAddedEvent -> {
                if (event.message.id == messageId) {
                    collector.emit(Result.success(event.message))
                }
            }
            is MessageUpdatedEvent -> {
                if (event.message.id == messageId) {
                    collector.emit(Result.success(event.message))
                }
            }
            is MessagesRemovedEvent -> {
                // A removal batch is checked with any, so one null is emitted even if the id
                // appears in it several times.
                if (event.messages.any { it.id == messageId }) {
                    collector.emit(Result.success(null))
                }
            }
        }
    }

    override suspend fun emit(value: MessageEvent) {
        handleEvent(value)
    }
}
