/*
 * Forwards only those conversation events whose roster entry passes the view model's
 * isConversationForRoster check.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationEvent

class RosterFilterCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<ConversationEvent>,
    private val model: ConversationViewModel,
) : kotlinx.coroutines.flow.FlowCollector<ConversationEvent> {
    override suspend fun emit(value: ConversationEvent) {
        // Events that fail the check are dropped rather than forwarded.
        if (model.isConversationForRoster(value.rosterEntry)) {
            collector.emit(value)
        }
    }
}
