package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.Conversable
import com.solmero.ttandroid.entity.Conversation

/**
 * Event to declare a [Conversation] has been added.
 */
class ConversationAddedEvent(override val rosterEntry: RosterEntry) : ConversationEvent {
    /**
     * Returns the same object as rosterEntry, seen as a Conversation; no separate conversation is
     * stored.
     */
    override val conversation: Conversation<Conversable>
        get() = rosterEntry
}
