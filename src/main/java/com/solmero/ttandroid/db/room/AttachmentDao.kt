/*
 * Room DAO that reads attachments by message, by sender or by conversation. The sender and
 * conversation queries join attachment to message. The join lets them filter on the message's
 * sender or roster together with the org, and sort by sort_number newest first. The last query
 * returns each message paired with its attachment, oldest first.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction

import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.query.MessageWithAttachment

/** DAO for [com.solmero.ttandroid.db.room.entity.Attachment].  */
@Dao
interface AttachmentDao {

    /** Gets a single [com.solmero.ttandroid.db.room.entity.Attachment] by its [com.solmero.ttandroid.db.room.entity.Attachment.messageId].  */
    @Query("SELECT * FROM attachment WHERE message_id = :messageId")
    fun getAttachment(messageId: String): Attachment?

    /** Gets all [com.solmero.ttandroid.db.room.entity.Attachment]s sent by this user, sorted by their message's [db.Message.sortNumber].  */
    @Query(
        "SELECT * FROM attachment INNER JOIN message ON attachment.message_id = message.message_id WHERE "
        + "message.sender_id = :senderId AND message.msg_roster_org_id = :orgId "
        + "ORDER BY message.sort_number DESC")
    /**
     * SELECT * over the join returns columns from both tables. This annotation lets Room cut the
     * query down to the columns Attachment needs.
     */
    @RewriteQueriesToDropUnusedColumns
    fun getAttachmentsFromSender(senderId: String, orgId: String): List<Attachment>

    /** Gets all [com.solmero.ttandroid.db.room.entity.Attachment]s sent in this conversation, sorted by their message's [db.Message.sortNumber].  */
    @Query(
        "SELECT * FROM attachment INNER JOIN message ON attachment.message_id = message.message_id WHERE "
        + "message.msg_roster_id = " + ":rosterId AND message.msg_roster_org_id"
        + " = :orgId "
        + "ORDER BY message.sort_number DESC")
    @RewriteQueriesToDropUnusedColumns
    fun getAttachmentsInConversation(rosterId: String, orgId: String): List<Attachment>

    /**
     * The query and any reads Room makes to build each MessageWithAttachment run in one
     * transaction.
     */
    @Transaction
    @Query(
        ("SELECT * FROM message INNER JOIN attachment ON message.message_id = attachment.message_id WHERE "
                + "message.msg_roster_id = :rosterId AND message.msg_roster_org_id"
                + " = :orgId "
                + "ORDER BY message.sort_number ASC"))
    /**
     * The inner join leaves out messages that have no attachment. Unlike the two queries above,
     * this one orders ascending.
     */
    fun getMessagesWithAttachment(rosterId: String,
                                  orgId: String): List<MessageWithAttachment>
}
