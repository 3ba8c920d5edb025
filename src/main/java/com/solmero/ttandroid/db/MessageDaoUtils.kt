/*
 * Thin helpers over the message and group_message_status tables. Raw SupportSQLiteDatabase deletes
 * and updates are keyed either by message ID or by roster entry ID plus org ID. Room DAO queries
 * filter rows by JSON fragments matched with SQL LIKE, and map MessageWithAttachment rows to
 * Message objects.
 */
package com.solmero.ttandroid.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.room.entity.query.MessageWithAttachment
import com.solmero.ttandroid.storage.db.query.SqlLikeUtils

object MessageDaoUtils {

  /**
   * Deletes every message of one roster entry, where both the ID and the org ID must match.
   * Returns the number of rows removed.
   */
  fun deleteMessages(db: SupportSQLiteDatabase, rosterEntryId: String, rosterEntryOrgId: String): Int {
    return db.delete(
        "message",
        "msg_roster_id = ?\n" +
            "AND msg_roster_org_id = ?",
        arrayOf(rosterEntryId, rosterEntryOrgId),
    )
  }

  /**
   * Uses the same ID and org ID pairing to remove every status row of the entity, whatever message
   * it belongs to.
   */
  fun deleteAllGroupMessageStatuses(db: SupportSQLiteDatabase, entityId: String, entityOrgId: String): Int {
    return db.delete(
        "group_message_status",
        "status_roster_id = ?\n" +
            "AND status_roster_org_id = ?",
        arrayOf(entityId, entityOrgId),
    )
  }

  /**
   * Query for messages of a certain [status]
   * in the alert namespace.
   */
  @Deprecated("Replaced by getClinicalAlertMessages when GROUP_ALERTS is enabled")
  fun getNurseCallMessages(db: com.solmero.ttandroid.db.room.DB, orgId: String, status: Message.Status): List<Message> {
    return db.messageDao().getMessagesWithStatusLike(
        orgId,
        status,
        SqlLikeUtils.containsJson("namespace", "solmero:message:alert"),
    ).map(MessageWithAttachment::toMessage)
  }

  /**
   * Both branches use the alert namespace pattern and the completed_item type pattern; isActive
   * only selects which DAO query combines them.
   */
  fun getClinicalAlertMessages(db: com.solmero.ttandroid.db.room.DB, orgId: String, isActive: Boolean): List<Message> {
    val namespaceQuery = SqlLikeUtils.containsJson("namespace", "solmero:message:alert")
    val typeQuery = SqlLikeUtils.containsStringifiedJson("type", "completed_item")
    return if (isActive) {
      db.messageDao().getMessagesLikeNotLike(orgId, namespaceQuery, typeQuery)
    } else {
      db.messageDao().getMessagesLike2(orgId, namespaceQuery, typeQuery)
    }.map(MessageWithAttachment::toMessage)
  }

  fun getPatientCareMessages(db: com.solmero.ttandroid.db.room.DB, rosterId: String, orgId: String, status: Message.Status): List<Message> {
    return db.messageDao()
        .getMessagesWithStatusLike(
            rosterId,
            orgId,
            status,
            SqlLikeUtils.containsJson("namespace", "solmero:message:patient_care"),
        )
        .map(MessageWithAttachment::toMessage)
  }

  fun getMessagesStartingAtSortNumber(
      db: com.solmero.ttandroid.db.room.DB,
      rosterId: String,
      orgId: String,
      limit: Int,
  ): List<Message> {
    // Fetches one page starting at offset 0, holding at most limit rows, and returns it reversed
    // as a view over the mapped list.
    return db.messageDao()
        .getMessagesPageByType(rosterId, orgId, 0, limit)
        .map(MessageWithAttachment::toMessage)
        .asReversed()
  }

  /**
   * With CONFLICT_IGNORE, a constraint clash leaves the row unchanged. The result is the count of
   * updated rows, which is 0 when no row has message.id.
   */
  fun updateMessageStatusAndExpire(db: SupportSQLiteDatabase, message: Message): Int = db.update(
      "message",
      SQLiteDatabase.CONFLICT_IGNORE,
      contentValuesOf(
          "status" to message.status.name,
          "expires_at" to message.expiresAtTime,
          "ttl" to message.ttl,
      ),
      "message_id = ?",
      arrayOf(message.id),
  )

  /**
   * Generic single-row update, used by markMessageAsFailed; only the columns present in
   * contentValues change.
   */
  fun updateMessage(db: SupportSQLiteDatabase, messageId: String, contentValues: ContentValues): Int {
    return db.update(
        "message",
        SQLiteDatabase.CONFLICT_IGNORE,
        contentValues,
        "message_id = ?",
        arrayOf(messageId),
    )
  }
}
