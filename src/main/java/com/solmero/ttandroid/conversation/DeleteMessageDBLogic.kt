package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.pubsub.event.MessagesRemovedEvent
import com.solmero.ttandroid.sse.BatchUpdateHelper

object DeleteMessageDBLogic {
    /**
     * Deletes the stored messages with their attachments and statuses. A conversation whose latest
     * message was deleted points at its latest remaining one. Ids that are not stored are skipped.
     * Opens the transaction; the caller must flush the batch.
     */
    @JvmStatic
    fun deleteMessages(helper: BatchUpdateHelper, messageIds: Collection<String>) {
        val db = helper.writableDbAndStartTransaction
        val removed = ArrayList<Message>(messageIds.size)
        for (messageId in messageIds) {
            val message = DBDaoUtils.getMessage(db, messageId) ?: continue
            if (!DB.deleteMessage(db, messageId)) continue
            removed.add(message)
            val rosterId = message.rosterId ?: continue
            val rosterOrgId = message.rosterOrganizationId ?: continue
            val latestId = DB.getLastMessageIdForRosterEntry(db, rosterId, rosterOrgId)
            DB.updateRosterLastMsgId(db, rosterId, rosterOrgId, latestId)
            helper.addRosterEntryUpdated(rosterId, rosterOrgId)
        }
        if (removed.isNotEmpty()) {
            helper.addEvent(MessagesRemovedEvent(removed))
            // The conversation screen's list hears of removals on the "messages_removed" pubsub.
            helper.addPubSub("messages_removed", removed)
        }
    }
}
