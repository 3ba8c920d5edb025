package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/**
 * Event to declare an incremented count of unread messages.
 */
class IncrementedUnreadCountEvent(val rosterEntryToMessages: Map<RosterEntry, Collection<Message>>) : Event
