/*
 * Turns a Message into one row of the message table. createQuery supplies an INSERT OR IGNORE
 * statement with 25 positional placeholders, and bind fills each placeholder from the entity in
 * the same order as that column list. Room's insert machinery prepares the query and calls bind
 * once per entity before running it. Because of that, the column order in the SQL and the index
 * numbers in bind must change together.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.Message

public class MessageInsertAdapter() : EntityInsertAdapter<Message>() {
  /**
   * OR IGNORE means a row that breaks a primary-key or uniqueness constraint is skipped without an
   * error. Re-inserting an existing message leaves the stored row as it was rather than updating
   * it.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `message` (`_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`,`error_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Message) {
    // Each nullable value is read into a local first, so the null check and the bind see the same
    // value. A null is bound as SQL NULL, which keeps every placeholder filled.
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // Indices are 1-based and follow the column list exactly: index 2 is message_id, 3 is status
    // and 4 is body.
    statement.bindText(2, entity.messageId)
    statement.bindText(3, entity.status)
    statement.bindText(4, entity.body)
    // Integer values are bound through bindLong, so sortNumber is converted to Long first.
    statement.bindLong(5, entity.sortNumber.toLong())
    val _tmpSenderId: String? = entity.senderId
    if (_tmpSenderId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpSenderId)
    }
    val _tmpSenderOrgId: String? = entity.senderOrgId
    if (_tmpSenderOrgId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpSenderOrgId)
    }
    val _tmpRecipientId: String? = entity.recipientId
    if (_tmpRecipientId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpRecipientId)
    }
    val _tmpRecipientOrgId: String? = entity.recipientOrgId
    if (_tmpRecipientOrgId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpRecipientOrgId)
    }
    // Booleans are stored as integers, 1 for true and 0 for false. An entity with isGroup true
    // writes 1 into is_group.
    val _tmp: Int = if (entity.isGroup) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    val _tmp_1: Int = if (entity.isPublicGroup) 1 else 0
    statement.bindLong(11, _tmp_1.toLong())
    statement.bindLong(12, entity.createdTime)
    val _tmpTtl: Long? = entity.ttl
    if (_tmpTtl == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpTtl)
    }
    val _tmp_2: Int = if (entity.isDOR) 1 else 0
    statement.bindLong(14, _tmp_2.toLong())
    val _tmpExpiresAt: Long? = entity.expiresAt
    if (_tmpExpiresAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpExpiresAt)
    }
    val _tmp_3: Int = if (entity.isForwarded) 1 else 0
    statement.bindLong(16, _tmp_3.toLong())
    val _tmpOriginalSenderId: String? = entity.originalSenderId
    if (_tmpOriginalSenderId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpOriginalSenderId)
    }
    val _tmpOriginalSenderDisplayName: String? = entity.originalSenderDisplayName
    if (_tmpOriginalSenderDisplayName == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpOriginalSenderDisplayName)
    }
    val _tmpOriginalTimestamp: Long? = entity.originalTimestamp
    if (_tmpOriginalTimestamp == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpOriginalTimestamp)
    }
    val _tmpMessageMetadata: String? = entity.messageMetadata
    if (_tmpMessageMetadata == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpMessageMetadata)
    }
    statement.bindLong(21, entity.priority.toLong())
    statement.bindLong(22, entity.messageType.toLong())
    statement.bindText(23, entity.rosterId)
    statement.bindText(24, entity.rosterOrgId)
    val _tmpErrorType: String? = entity.errorType
    if (_tmpErrorType == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpErrorType)
    }
  }
}
