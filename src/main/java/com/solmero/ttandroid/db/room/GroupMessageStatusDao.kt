/*
 * Declares Room read queries over group_message_status: all users' rows for one message, or one
 * user's rows in a conversation whose status is not yet a read state.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Query
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus

/**
 * DAO for [GroupMessageStatus] rows.
 */
@Dao
interface GroupMessageStatusDao {

    /**
     * Returns one row per recorded user for the message. An unknown id gives an empty list.
     */
    @Query("SELECT * FROM group_message_status WHERE status_message_id = :messageId")
    fun getGroupStatusesForMessage(messageId: String): List<GroupMessageStatus>

    /**
     * Returns this user's status rows in a conversation whose status is
     * NOT in [readStatuses].
     */
    @Query("SELECT * FROM group_message_status WHERE status_roster_id = :rosterId AND status_roster_org_id = :orgId AND status_user_id = :myUserId AND status_status NOT IN (:readStatuses)")
    fun getMyUnreadStatusesInConversation(
        rosterId: String,
        orgId: String,
        myUserId: String,
        readStatuses: List<Message.Status> = listOf(Message.Status.READ, Message.Status.CONFIRMED)
    ): List<GroupMessageStatus>
}
