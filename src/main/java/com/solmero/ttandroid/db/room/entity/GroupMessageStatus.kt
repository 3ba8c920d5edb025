/*
 * Defines the Room table group_message_status, which records a status string with its timestamp
 * and roster ids for a message and a user.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique pair index allows one status row per user per message.
 */
@Entity(tableName = GroupMessageStatusTable.TABLE_NAME, indices = [ Index(value = [
    GroupMessageStatusTable.COL_MESSAGE_ID, GroupMessageStatusTable.COL_USER_ID], unique = true)])
data class GroupMessageStatus(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = GroupMessageStatusTable.COL_MESSAGE_ID)
    val messageId: String,
    @ColumnInfo(name = GroupMessageStatusTable.COL_USER_ID)
    val userId: String,
    val rosterId: String,
    val rosterOrgId: String,
    val timestamp: Long,
    val status: String
)
