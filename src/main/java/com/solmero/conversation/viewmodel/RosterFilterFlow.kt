/*
 * Wraps a conversation event flow so that collectors receive only events for this view model's
 * roster.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import kotlinx.coroutines.flow.Flow

class RosterFilterFlow(
    private val flow: Flow<ConversationEvent>,
    private val model: ConversationViewModel,
) : Flow<ConversationEvent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ConversationEvent>) {
        // Each collection wraps the downstream collector in a new RosterFilterCollector bound to
        // the same model.
        flow.collect(RosterFilterCollector(collector, model))
    }
}
