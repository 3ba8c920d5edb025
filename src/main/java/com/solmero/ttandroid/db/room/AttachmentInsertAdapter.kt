/*
 * Writes an Attachment as one row of the attachment table, binding its five fields to the five
 * placeholders in column order. A row that conflicts with an existing one is ignored rather than
 * replaced.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.Attachment

public class AttachmentInsertAdapter() : EntityInsertAdapter<Attachment>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `attachment` (`_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Attachment) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      // The Int id goes through bindLong as a Long, and a null id becomes SQL NULL.
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpAttachmentName: String? = entity.attachmentName
    if (_tmpAttachmentName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpAttachmentName)
    }
    statement.bindText(3, entity.attachmentType)
    statement.bindText(4, entity.messageId)
    statement.bindLong(5, entity.attachmentSize.toLong())
  }
}
