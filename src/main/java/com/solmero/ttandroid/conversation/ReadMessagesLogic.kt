package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.workmanager.worker.UpdateMessageStatusWorker

object ReadMessagesLogic {
    /**
     * Marks the received messages that are not read yet as READ, takes them off the unread counts,
     * publishes their new status and queues the READ status for the server. Opens the transaction;
     * the caller must flush the batch.
     */
    fun markMessagesAsRead(helper: BatchUpdateHelper, messageIds: Array<String>, tt: TT) {
        val db = helper.writableDbAndStartTransaction
        val readIds = ArrayList<String>()
        for (messageId in messageIds) {
            val message = DBDaoUtils.getMessage(db, messageId) ?: continue
            if (message.isMine || message.status.isAtLeast(Message.Status.READ)) continue
            DB.updateMessageStatus(db, messageId, Message.Status.READ)
            readIds.add(messageId)
            DBDaoUtils.getMessage(db, messageId)?.let { helper.addPubSub("TT.messageStatusUpdated", it) }
            val rosterId = message.rosterId ?: continue
            val rosterOrgId = message.rosterOrganizationId ?: continue
            DBDaoUtils.decrementRosterEntryUnreadCount(db, rosterId, rosterOrgId, 1)
            DBDaoUtils.decrementOrgUnreadCount(db, rosterOrgId, 1)
            helper.addRosterEntryUpdated(rosterId, rosterOrgId)
            helper.addUpdatedOrgId(rosterOrgId)
        }
        if (readIds.isNotEmpty()) {
            UpdateMessageStatusWorker.enqueue(tt.workManager, tt.accountManager.userId!!, Message.Status.READ, readIds)
        }
    }
}
