/*
 * Small conversation helpers: one builds a media-player key by joining a message id and layout id,
 * one matches messages to roster entries.
 */
package com.solmero.utils

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

object ConversationUtils {

    @JvmStatic
    fun getUniqueMediaPlayerKey(messageId: String, layoutId: Int) =
        messageId + layoutId

    /**
     * With a null roster entry both ids compare against null, so a match then needs the message's
     * ids to be null too.
     */
    @JvmStatic
    fun isMessageForRosterEntry(rosterEntry: RosterEntry?, message: Message) : Boolean =
        message.rosterId == rosterEntry?.id
                && message.rosterOrganizationId == rosterEntry?.orgId
}
