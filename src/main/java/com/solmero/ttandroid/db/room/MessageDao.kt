/*
 * Declares Room access to the message table: existence checks, inserts that skip conflicting rows,
 * lookups by id, expiry scans and paged reads per conversation. A conversation is keyed by the
 * pair msg_roster_id and msg_roster_org_id. Paging walks sort_number in descending order, and each
 * next page starts below the last sort_number seen. Queries returning MessageWithAttachment run in
 * a transaction so that each message and its attachments are read together.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.query.MessageWithAttachment

/**
 * Data-access object for the message table and its associated attachments.
 */
@Dao
interface MessageDao {

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. The call suspends rather than
     * blocking.
     */
    @Query("SELECT EXISTS(SELECT * FROM message WHERE message_id = :messageId LIMIT 1)")
    suspend fun messageExists(messageId: String): Boolean

    /**
     * With IGNORE, a row that breaks a constraint, such as a repeated message_id under its unique
     * index, is skipped and the call returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessage(message: com.solmero.ttandroid.db.room.entity.Message): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAttachment(attachment: Attachment): Long

    /**
     * Ids with no matching row are left out, so the result can be shorter than the input.
     */
    @Transaction
    @Query("SELECT * FROM message WHERE message_id IN (:messageIds)")
    fun getMessages(messageIds: Collection<String>): List<MessageWithAttachment>

    /**
     * Returns null when no message has this id.
     */
    @Transaction
    @Query("SELECT * FROM message WHERE message_id = :messageId")
    fun getMessage(messageId: String): MessageWithAttachment?

    @Query("SELECT message_id FROM message WHERE expires_at <= :expireAtMillis")
    fun getExpiredMessageIds(expireAtMillis: Long): List<String>

    /**
     * MIN ignores null values, so this returns null when the table is empty or no row has
     * expires_at set.
     */
    @Query("SELECT MIN(expires_at) FROM message")
    fun getMinMessageExpiresAt(): Long?

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_id = :rosterId
        AND msg_roster_org_id = :orgId
        AND message_type = 0
        AND status IN (:statuses)
    """)
    /**
     * Only message_type 0 rows are returned, so other message types are never matched, whatever
     * their status.
     */
    fun getMessagesWithStatus(rosterId: String, orgId: String, statuses: List<Message.Status>): List<MessageWithAttachment>

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_id = :rosterId AND msg_roster_org_id = :orgId
        ORDER BY sort_number DESC
        LIMIT :limit
    """)
    /**
     * Returns the newest page: up to limit rows in descending sort_number order.
     */
    fun getMessagesPage(rosterId: String, orgId: String, limit: Int): List<MessageWithAttachment>

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_id = :rosterId AND msg_roster_org_id = :orgId
        AND sort_number < :sortNumber
        ORDER BY sort_number DESC
        LIMIT :limit
    """)
    /**
     * Returns up to limit rows strictly older than sortNumber, so passing the last row of one page
     * as the cursor never repeats that row.
     */
    fun getMessagesPage(rosterId: String, orgId: String, limit: Int, sortNumber: Long): List<MessageWithAttachment>

    /**
     * A null cursor loads the first page, and a value loads the page below it. For example, 120
     * returns rows whose sort_number is below 120.
     */
    fun getMessagesPage(rosterId: String, orgId: String, limit: Int, sortNumber: Long?): List<MessageWithAttachment> {
        return sortNumber?.let { getMessagesPage(rosterId, orgId, limit, it) } ?: getMessagesPage(rosterId, orgId, limit)
    }

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_id = :rosterId
        AND msg_roster_org_id = :orgId
        AND message_type = :type
        ORDER BY sort_number DESC
        LIMIT :limit
    """)
    fun getMessagesPageByType(rosterId: String, orgId: String, type: Int, limit: Int): List<MessageWithAttachment>

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_id = :rosterId
        AND msg_roster_org_id = :orgId
        AND status = :status
        AND msg_metadata LIKE :like
    """)
    /**
     * The pattern is used as given, so callers must add their own % wildcards to match part of
     * msg_metadata.
     */
    fun getMessagesWithStatusLike(
        rosterId: String,
        orgId: String,
        status: Message.Status,
        like: String
    ): List<MessageWithAttachment>

    @Transaction
    @Query("""
        SELECT * FROM message
        WHERE msg_roster_org_id = :orgId
        AND status = :status
        AND msg_metadata LIKE :like
    """)
    /**
     * Matches across every conversation in the org, not just one roster.
     */
    fun getMessagesWithStatusLike(
        orgId: String,
        status: Message.Status,
        like: String
    ): List<MessageWithAttachment>

    @Query("SELECT COUNT(_id) FROM message WHERE msg_roster_org_id = :orgId")
    fun getMessageCountByOrgId(orgId: String): Int

    /**
     * Returns null when the conversation has no message_type 0 rows.
     */
    @Query("SELECT message_id FROM message WHERE msg_roster_id = :rosterId AND msg_roster_org_id = :orgId AND message_type = 0 ORDER BY sort_number DESC LIMIT 1")
    fun getLastMessageIdForRosterEntry(rosterId: String, orgId: String): String?

    /**
     * Returns the group status recorded for a message and user, if any.
     */
    @Query("SELECT status_status FROM group_message_status WHERE status_message_id = :messageId AND status_user_id = :userId")
    fun getStatusEventStatus(messageId: String, userId: String): String?

    @Query("SELECT MAX(sort_number) FROM message")
    suspend fun getLatestSortNumber(): Long?

    @Query("""
        SELECT * FROM message
        WHERE msg_roster_org_id = :orgId
        AND msg_metadata LIKE :like1
        AND msg_metadata LIKE :like2
        ORDER BY sort_number DESC
    """)
    /**
     * A row must match both patterns, and results come newest first.
     */
    @Transaction
    fun getMessagesLike2(orgId: String, like1: String, like2: String): List<MessageWithAttachment>

    @Query("""
        SELECT * FROM message
        WHERE msg_roster_org_id = :orgId
        AND msg_metadata LIKE :like
        AND msg_metadata NOT LIKE :notLike
        ORDER BY sort_number DESC
    """)
    /**
     * A row must match the first pattern and fail the second. Rows with null msg_metadata fail
     * LIKE and are never returned.
     */
    @Transaction
    fun getMessagesLikeNotLike(orgId: String, like: String, notLike: String): List<MessageWithAttachment>
}
