/*
 * Mirrors a conversation event into the view model's roster entry: added and updated events store
 * the event's entry, and removed events clear it to null.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent

internal fun ConversationEventRosterUpdate(event: ConversationEvent, model: ConversationViewModel) {
    // An event of none of the three listed types leaves the stored entry unchanged.
    when (event) {
        is ConversationAddedEvent -> model.rosterEntry.value = event.rosterEntry
        is ConversationUpdatedEvent -> model.rosterEntry.value = event.rosterEntry
        is ConversationRemovedEvent -> model.rosterEntry.value = null
    }
}
