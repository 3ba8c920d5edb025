package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.workmanager.worker.UpdateMessageStatusWorker

object ReadConversationLogic {
    /**
     * Marks every received message of the conversation that is not read yet as READ, clears the
     * conversation's unread count (and takes it off its organization's) and queues the READ status
     * for the server. Opens the transaction; the caller must flush the batch.
     */
    fun markConversationAsRead(helper: BatchUpdateHelper, rosterEntry: RosterEntry, tt: TT) {
        val db = helper.writableDbAndStartTransaction
        val myUserId = tt.accountManager.userId!!
        val unreadIds = ArrayList<String>()
        db.query("select message_id from message where msg_roster_id = ? and msg_roster_org_id = ? and sender_id != ? " +
                "and status in (?, ?, ?)", arrayOf<Any>(rosterEntry.id, rosterEntry.orgId, myUserId,
                Message.Status.NEW.name, Message.Status.SENT.name, Message.Status.DELIVERED.name)).use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { unreadIds.add(it) }
            }
        }
        for (messageId in unreadIds) {
            DB.updateMessageStatus(db, messageId, Message.Status.READ)
        }
        DB.clearRosterEntryUnreadCountAndUpdateOrgUnreadCount(db, rosterEntry.id, rosterEntry.orgId)
        helper.addRosterEntryUpdated(rosterEntry.id, rosterEntry.orgId)
        helper.addUpdatedOrgId(rosterEntry.orgId)
        if (unreadIds.isNotEmpty()) {
            UpdateMessageStatusWorker.enqueue(tt.workManager, myUserId, Message.Status.READ, unreadIds)
        }
    }
}
