/*
 * Exposes only the ConversationEvent values of an untyped flow.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import kotlinx.coroutines.flow.Flow

class EventTypeFlow(private val flow: Flow<Any?>) : Flow<ConversationEvent> {
    /**
     * Each collect call collects the source flow again through a new EventTypeCollector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ConversationEvent>) = flow.collect(EventTypeCollector(collector))
}
