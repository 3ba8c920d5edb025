/*
 * Maps one row of the message table for Room, taking every table and column name from MessageTable
 * so the schema and queries use the same strings. The Kotlin nullability of each parameter decides
 * which columns accept NULL, and Booleans are stored as integers.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index makes inserting a second row with an existing message_id fail. Index mr1 is
 * non-unique and ordered roster id then roster org id, so SQLite can use it for filters on roster
 * id alone or on both, but not on roster org id alone.
 */
@Entity(
    tableName = MessageTable.TABLE_NAME,
    indices = [
        Index(value = [MessageTable.COL_MESSAGE_ID], unique = true),
        Index(name = "mr1", value = [MessageTable.COL_ROSTER_ID, MessageTable.COL_ROSTER_ORG_ID], unique = false)
    ]
)
/**
 * Only id and messageType have defaults. A null id on insert lets SQLite assign the integer key,
 * and data-class equality and copy include id.
 */
data class Message(
    @ColumnInfo(name = "_id")
    @PrimaryKey
    val id: Long? = null,
    @ColumnInfo(name = MessageTable.COL_MESSAGE_ID)
    val messageId: String,
    @ColumnInfo(name = MessageTable.COL_STATUS)
    val status: String,
    @ColumnInfo(name = MessageTable.COL_BODY)
    val body: String,
    @ColumnInfo(name = MessageTable.COL_SORT_NUMBER)
    val sortNumber: Long,
    @ColumnInfo(name = MessageTable.COL_SENDER_ID)
    val senderId: String?,
    @ColumnInfo(name = MessageTable.COL_SENDER_ORG_ID)
    val senderOrgId: String?,
    @ColumnInfo(name = MessageTable.COL_RECIPIENT_ID)
    val recipientId: String?,
    @ColumnInfo(name = MessageTable.COL_RECIPIENT_ORG_ID)
    val recipientOrgId: String?,
    @ColumnInfo(name = MessageTable.COL_IS_GROUP)
    val isGroup: Boolean,
    @ColumnInfo(name = MessageTable.COL_IS_PUBLIC_GROUP)
    val isPublicGroup: Boolean,
    @ColumnInfo(name = MessageTable.COL_CREATED_TIME)
    val createdTime: Long,
    @ColumnInfo(name = MessageTable.COL_TTL)
    val ttl: Long?,
    @ColumnInfo(name = MessageTable.COL_IS_DOR)
    val isDOR: Boolean,
    @ColumnInfo(name = MessageTable.COL_EXPIRES_AT)
    val expiresAt: Long?,
    @ColumnInfo(name = MessageTable.COL_IS_FORWARDED)
    val isForwarded: Boolean,
    @ColumnInfo(name = MessageTable.COL_ORIGINAL_SENDER_ID)
    val originalSenderId: String?,
    @ColumnInfo(name = MessageTable.COL_ORIGINAL_SENDER_DISPLAY_NAME)
    val originalSenderDisplayName: String?,
    @ColumnInfo(name = MessageTable.COL_ORIGINAL_TIMESTAMP)
    val originalTimestamp: Long?,
    @ColumnInfo(name = MessageTable.COL_MSG_METADATA)
    val messageMetadata: String?,
    @ColumnInfo(name = MessageTable.COL_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = MessageTable.COL_MESSAGE_TYPE)
    val messageType: Int = 0,
    @ColumnInfo(name = MessageTable.COL_ROSTER_ID)
    val rosterId: String,
    @ColumnInfo(name = MessageTable.COL_ROSTER_ORG_ID)
    val rosterOrgId: String,
    @ColumnInfo(name = MessageTable.COL_ERROR_TYPE)
    val errorType: String?
)
