package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.Conversable
import com.solmero.ttandroid.entity.Conversation

/**
 * Represents an event that effects a conversation in some way shape or form.
 *
 * For instance: add, update, delete.
 */
interface ConversationEvent : Event {
    /**
     * In every shown implementation this is the rosterEntry object itself, typed as a
     * Conversation.
     */
    val conversation: Conversation<Conversable>
    val rosterEntry: RosterEntry
}
