package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.Conversable
import com.solmero.ttandroid.entity.Conversation

/**
 * Event to declare a [Conversation] has been removed.
 */
class ConversationRemovedEvent(override val rosterEntry: RosterEntry) : ConversationEvent {
    /**
     * Same object as rosterEntry, exposed through the Conversation type.
     */
    override val conversation: Conversation<Conversable>
        get() = rosterEntry
}
