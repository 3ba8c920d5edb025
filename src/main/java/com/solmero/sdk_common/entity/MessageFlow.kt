/*
 * Emits the message's current state from the conversation manager, then follows the events stream,
 * so later adds, updates or removals of that id reach the same collector. The call suspends for as
 * long as the events flow keeps running.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.pubsub.EventsManager
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Message?>>.emitMessageFlow(
    conversationManager: ConversationManager,
    messageId: String,
    eventsManager: EventsManager
) {
    emit(Result.success(conversationManager.getMessage(messageId)))
    MessageEventFlow(eventsManager.eventsFlow)
        .collect(MessageEventCollector(messageId, this))
}
