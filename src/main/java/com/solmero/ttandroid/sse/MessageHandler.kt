package com.solmero.ttandroid.sse

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.utils.MessageUtils
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.ParseException

/**
 * Handles the solmero:iq:message and solmero:iq:group_message events: the message is stored with
 * its attachment row (a stored message is read back with its attachment's type), or updated when
 * it is already stored, its conversation is marked updated, and a received message is counted as
 * unread and marked delivered.
 */
object MessageHandler {

    @JvmStatic
    fun handleEvent(helper: BatchUpdateHelper, json: JSONObject): Boolean {
        val message = try {
            Message.fromJson(json)
        } catch (e: JSONException) {
            Timber.e(e, "MessageHandler: unparsable message %s", json)
            return false
        }
        MessageUtils.addSenderDisplayNameToMessageMetadata(message)
        val db = helper.writableDbAndStartTransaction
        if (DBDaoUtils.getMessage(db, message.messageId) != null) {
            getAndProcessRecipientStatusesIfAny(json, message, helper)
            return BatchUpdateUtils.updateMessage(helper, message, true)
        }
        if (!message.isMine && Message.Status.NEW == message.status) {
            message.status = Message.Status.DELIVERED
            helper.addMessageIdToMarkAsDelivered(message.messageId)
        }
        getAndProcessRecipientStatusesIfAny(json, message, null)
        DB.insertMessage(db, message)
        if (message.attachment != null) {
            DB.insertAttachmentInDB(db, message.attachmentContentValues())
        }
        DB.updateRosterLastMsgId(db, message.rosterId, message.rosterOrganizationId, message.messageId)
        helper.addRosterEntryUpdated(message.rosterId, message.rosterOrganizationId)
        updateUnreadCountsForStatus(helper, message, true)
        helper.addPubSub("TT.messageAdded", message)
        return true
    }

    /**
     * Reads the "recipient_status" array of a message event. With a helper the statuses are also
     * applied to the stored message. Returns null when the event carries no statuses.
     */
    @JvmStatic
    fun getAndProcessRecipientStatusesIfAny(json: JSONObject, message: Message, helper: BatchUpdateHelper?): Set<StatusEvent>? {
        val array = json.optJSONArray("recipient_status") ?: return null
        val statuses = LinkedHashSet<StatusEvent>()
        for (i in 0 until array.length()) {
            val statusJson = array.optJSONObject(i) ?: continue
            try {
                statuses.add(StatusEvent(statusJson, message))
            } catch (e: ParseException) {
                Timber.e(e, "MessageHandler: unparsable status %s", statusJson)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "MessageHandler: unknown status %s", statusJson)
            }
        }
        if (helper != null && statuses.isNotEmpty()) {
            val db = helper.writableDbAndStartTransaction
            DB.updateStatusesInDB(db, statuses, message.messageId)
            val myIds = DB.getMyIdsForGroup(db, message.rosterId, message.rosterOrganizationId)
            BatchUpdateUtils.updateMessageWithMyStatuses(helper, message, statuses, myIds)
        }
        return statuses
    }

    /**
     * A received message that is not read yet counts as unread; when newlyStored it is queued for
     * the unread count of its conversation. Returns the change of the unread count: 1 or 0.
     */
    @JvmStatic
    fun updateUnreadCountsForStatus(helper: BatchUpdateHelper, message: Message, newlyStored: Boolean): Int {
        if (message.isMine || message.status.isAtLeast(Message.Status.READ)) {
            return 0
        }
        if (newlyStored) {
            helper.addMessageForUnreadCount(message)
            // The stored counts of the conversation and its organization go up with it, as the
            // inbox, badges and notifications read them.
            val db = helper.writableDbAndStartTransaction
            db.execSQL("update roster set unread_count = unread_count + 1 where roster_id = ? and roster_org_id = ?",
                arrayOf<Any>(message.rosterId, message.rosterOrganizationId))
            db.execSQL("update user_org set org_unread_count = org_unread_count + 1 where org_id = ?",
                arrayOf<Any>(message.rosterOrganizationId))
        }
        return 1
    }
}
