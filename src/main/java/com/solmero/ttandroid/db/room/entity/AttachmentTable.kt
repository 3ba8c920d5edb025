/*
 * Holds the attachment table and column names as const values, so Room annotations can use them.
 */
package com.solmero.ttandroid.db.room.entity

object AttachmentTable {
    const val TABLE_NAME = "attachment"
    const val COL_MESSAGE_ID = "message_id"
    const val COL_ATTACHMENT_TYPE = "attachment_type"
    const val COL_ATTACHMENT_NAME = "attachment_path"
    const val COL_ATTACHMENT_SIZE = "attachment_size"
}
