package com.solmero.utils

import com.solmero.analytics.AnalyticsWrapper
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/**
 * Written for the conversation rows that call it (the class was not in the tree): reports a
 * message as viewed once per id in the adapter's tracked set (a mutable set the adapter owns).
 */
object ConversationItemUtils {

    fun handleMessageViewEvent(message: Message?, rosterEntry: RosterEntry?, trackedIds: Set<String>?) {
        if (message == null || rosterEntry == null || trackedIds == null) {
            return
        }
        if ((trackedIds as MutableSet<String>).add(message.messageId)) {
            AnalyticsWrapper.trackMessageViewed(message, rosterEntry)
        }
    }
}
