/*
 * Defines the Room table attachment, where each row describes one message's attachment by name,
 * type and size.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique on message_id, so a message has at most one attachment row.
 */
@Entity(indices = [
    Index(value = [ AttachmentTable.COL_MESSAGE_ID ], unique = true)
],
    tableName = AttachmentTable.TABLE_NAME)
data class Attachment(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val attachmentName: String?,
    val attachmentType: String,
    @ColumnInfo(name = AttachmentTable.COL_MESSAGE_ID)
    val messageId: String,
    val attachmentSize: Int
)
