/*
 * Feeds collected conversation events into the view model's roster entry.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class RosterUpdateCollector(private val model: ConversationViewModel) : FlowCollector<ConversationEvent> {
    /**
     * Emit suspends until the update on the main dispatcher finishes, so updates apply in the
     * order the events arrive.
     */
    override suspend fun emit(value: ConversationEvent): Unit = withContext(model.dispatcherProvider.main) {
        value.let { ConversationEventRosterUpdate(it, model) }
    }
}
