/*
 * Narrows an untyped flow to conversation events by passing only ConversationEvent values to the
 * wrapped collector.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationEvent

class EventTypeCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<ConversationEvent>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything else, including null, is dropped without any error.
        when (value) {
            is ConversationEvent -> collector.emit(value)
        }
    }
}
