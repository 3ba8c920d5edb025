/*
 * Reads attachment rows, alone or joined with their message, on a blocking database connection and
 * maps each result row into entity objects. Each public query prepares one statement, binds its
 * text arguments by position, resolves column indexes by name, steps through the rows and closes
 * the statement in a finally block. getMessagesWithAttachment makes two passes over its joined
 * result. The first pass collects distinct message ids as map keys. The two private fetchers then
 * fill those keys with matching attachment and group-status rows. The second pass builds each
 * message and looks up its relations by id.
 */
package com.solmero.ttandroid.db.room

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.db.room.entity.query.MessageWithAttachment

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao {
  /**
   * Every query gets its connection from this database through performBlocking, and only for as
   * long as its lambda runs.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns the attachment from the first row whose message_id equals the argument, or null when
   * no row matches; the statement is stepped only once, so any later matching rows are ignored.
   */
  public override fun getAttachment(messageId: String): Attachment? {
    val _sql: String = "SELECT * FROM attachment WHERE message_id = ?"
    // The second and third arguments mark this work as read-only and as not wrapped in a
    // transaction, which is enough for a single statement.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, messageId)
        // Column positions are resolved by name once, before any row is stepped, and the lookup
        // throws if the result lacks a column, so a schema mismatch fails loudly instead of
        // filling the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAttachmentPath: Int = getColumnIndexOrThrow(_stmt, "attachment_path")
        val _columnIndexOfAttachmentType: Int = getColumnIndexOrThrow(_stmt, "attachment_type")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachment_size")
        val _result: Attachment?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // The column is read as a 64-bit value and narrowed to Int, so only values within the
            // Int range come through unchanged.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(_columnIndexOfAttachmentPath)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(_columnIndexOfAttachmentPath)
          }
          val _tmpAttachmentType: String
          _tmpAttachmentType = _stmt.getText(_columnIndexOfAttachmentType)
          val _tmpMessageId: String?
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpAttachmentSize: Int
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize).toInt()
          _result = Attachment(_tmpId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the native statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Lists every attachment on messages sent by the given sender within the given org, highest sort
   * number first; returns an empty list when nothing matches.
   */
  public override fun getAttachmentsFromSender(senderId: String, orgId: String): List<Attachment> {
    val _sql: String =
        "SELECT * FROM attachment INNER JOIN message ON attachment.message_id = message.message_id WHERE message.sender_id = ? AND message.msg_roster_org_id = ? ORDER BY message.sort_number DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL: the sender binds
        // to index 1, then the org to index 2.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, senderId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAttachmentPath: Int = getColumnIndexOrThrow(_stmt, "attachment_path")
        val _columnIndexOfAttachmentType: Int = getColumnIndexOrThrow(_stmt, "attachment_type")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachment_size")
        val _result: MutableList<Attachment> = mutableListOf()
        // Each step yields one joined row, so a message with several attachment rows contributes
        // one Attachment per row.
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(_columnIndexOfAttachmentPath)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(_columnIndexOfAttachmentPath)
          }
          val _tmpAttachmentType: String
          _tmpAttachmentType = _stmt.getText(_columnIndexOfAttachmentType)
          val _tmpMessageId: String?
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpAttachmentSize: Int
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize).toInt()
          _item = Attachment(_tmpId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every message in the given roster and org that has at least one attachment, lowest
   * sort number first, each paired with one attachment and all of its group message status rows.
   */
  public override fun getMessagesWithAttachment(rosterId: String, orgId: String):
      List<MessageWithAttachment> {
    val _sql: String =
        "SELECT * FROM message INNER JOIN attachment ON message.message_id = attachment.message_id WHERE message.msg_roster_id = ? AND message.msg_roster_org_id = ? ORDER BY message.sort_number ASC"
    // Runs inside a transaction so that the main query and the two follow-up relation queries read
    // the same database state.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        // Only message columns are mapped from this joined row; the attachment is taken from a
        // separate query, not from the joined attachment columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfSortNumber: Int = getColumnIndexOrThrow(_stmt, "sort_number")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
        val _columnIndexOfSenderOrgId: Int = getColumnIndexOrThrow(_stmt, "sender_org_id")
        val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipient_id")
        val _columnIndexOfRecipientOrgId: Int = getColumnIndexOrThrow(_stmt, "recipient_org_id")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "is_group")
        val _columnIndexOfPublicGroup: Int = getColumnIndexOrThrow(_stmt, "public_group")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "created_time")
        val _columnIndexOfTtl: Int = getColumnIndexOrThrow(_stmt, "ttl")
        val _columnIndexOfDor: Int = getColumnIndexOrThrow(_stmt, "dor")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expires_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfOriginalSender: Int = getColumnIndexOrThrow(_stmt, "original_sender")
        val _columnIndexOfOriginalSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "original_sender_display_name")
        val _columnIndexOfOriginalTimestamp: Int = getColumnIndexOrThrow(_stmt, "original_timestamp")
        val _columnIndexOfMsgMetadata: Int = getColumnIndexOrThrow(_stmt, "msg_metadata")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
        val _columnIndexOfMsgRosterId: Int = getColumnIndexOrThrow(_stmt, "msg_roster_id")
        val _columnIndexOfMsgRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "msg_roster_org_id")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "error_type")
        // Keyed by message id; a null value stands for a message whose attachment has not been
        // loaded yet or does not exist.
        val _collectionAttachment: ArrayMap<String, Attachment?> =
            androidx.collection.ArrayMap<String, Attachment?>()
        // Each key starts with an empty list, so a message with no status rows ends up with an
        // empty list rather than a missing key.
        val _collectionGroupMessageStatus: ArrayMap<String,
            MutableList<GroupMessageStatus>> =
            androidx.collection.ArrayMap<String, MutableList<GroupMessageStatus>>()
        // The first pass only gathers distinct message ids; ArrayMap keys remove duplicates, so a
        // message joined to three attachments adds just one key.
        while (_stmt.step()) {
          run {
            val _key: String
            _key = _stmt.getText(_columnIndexOfMessageId)
            // The containsKey check keeps an existing entry instead of resetting it.
            if (!_collectionAttachment.containsKey(_key)) {
              _collectionAttachment.put(_key, null)
            }
          }
          run {
            val _key_1: String
            _key_1 = _stmt.getText(_columnIndexOfMessageId)
            if (!_collectionGroupMessageStatus.containsKey(_key_1)) {
              _collectionGroupMessageStatus.put(_key_1, mutableListOf<GroupMessageStatus>())
            }
          }
        }
        // Rewinds the statement so that the same result, with the same bound arguments, can be
        // stepped again in the second pass.
        _stmt.reset()
        // Both fetches must finish before the second pass, because that pass reads the filled
        // maps.
        __fetchRelationshipattachmentAsAttachment(_connection, _collectionAttachment)
        __fetchRelationshipgroup_message_statusAsGroupMessageStatus(_connection, _collectionGroupMessageStatus)
        val _result: MutableList<MessageWithAttachment> = mutableListOf()
        // The second pass builds one MessageWithAttachment per joined row, so a message with two
        // attachment rows appears twice, each time with the same attachment from the map.
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_columnIndexOfSortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_columnIndexOfSenderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_columnIndexOfSenderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_columnIndexOfSenderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_columnIndexOfRecipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_columnIndexOfRecipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_columnIndexOfRecipientOrgId)
          }
          // Booleans are stored as integers: 0 maps to false, and any other value, for example 1
          // or 2, maps to true.
          val _tmpIsGroup: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp != 0
          val _tmpPublicGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPublicGroup).toInt()
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_columnIndexOfTtl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_columnIndexOfTtl)
          }
          val _tmpDor: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDor).toInt()
          _tmpDor = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpForwarded: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_columnIndexOfOriginalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_columnIndexOfOriginalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_columnIndexOfOriginalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_columnIndexOfOriginalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfOriginalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_columnIndexOfOriginalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_columnIndexOfMsgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_columnIndexOfMsgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_columnIndexOfMessageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_columnIndexOfMsgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_columnIndexOfMsgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_columnIndexOfErrorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_columnIndexOfErrorType)
          }
          // All values are passed by position, so their order must match the Message constructor's
          // parameter order.
          _tmpMessage = Message(_tmpId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachmentCollection: Attachment?
          _tmpAttachmentCollection = _collectionAttachment.get(_stmt.getText(_columnIndexOfMessageId))
          val _tmpGroupStatusCollection: MutableList<GroupMessageStatus>
          // A list was put under every message id during the first pass, so this lookup finds one;
          // getValue would throw if the key were absent.
          _tmpGroupStatusCollection = checkNotNull(_collectionGroupMessageStatus.getValue(_stmt.getText(_columnIndexOfMessageId)))
          _item = MessageWithAttachment(_tmpMessage,_tmpAttachmentCollection,_tmpGroupStatusCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAttachmentsFromSender but filters by roster and org instead of
   * by sender, highest sort number first.
   */
  public override fun getAttachmentsInConversation(rosterId: String, orgId: String):
      List<Attachment> {
    val _sql: String =
        "SELECT * FROM attachment INNER JOIN message ON attachment.message_id = message.message_id WHERE message.msg_roster_id = ? AND message.msg_roster_org_id = ? ORDER BY message.sort_number DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAttachmentPath: Int = getColumnIndexOrThrow(_stmt, "attachment_path")
        val _columnIndexOfAttachmentType: Int = getColumnIndexOrThrow(_stmt, "attachment_type")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfAttachmentSize: Int = getColumnIndexOrThrow(_stmt, "attachment_size")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(_columnIndexOfAttachmentPath)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(_columnIndexOfAttachmentPath)
          }
          val _tmpAttachmentType: String
          _tmpAttachmentType = _stmt.getText(_columnIndexOfAttachmentType)
          val _tmpMessageId: String?
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpAttachmentSize: Int
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize).toInt()
          _item = Attachment(_tmpId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the value under each key with the attachment row whose message_id matches it, leaving
   * null where none exists. When several rows share a message_id, the last one stepped overwrites
   * the earlier ones.
   */
  private fun __fetchRelationshipattachmentAsAttachment(_connection: SQLiteConnection,
      _map: ArrayMap<String, Attachment?>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to fetch, and returning here also avoids building an IN clause
    // with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite caps the number of bound parameters, so a map with more than 999 keys is split into
    // smaller maps, each filled by a recursive call and merged back.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipattachmentAsAttachment(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size` FROM `attachment` WHERE `message_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key, separated by commas; for example, three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the set's iteration order starting at index 1, so the number of bindings
    // matches the number of placeholders.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // This lookup returns -1 instead of throwing when the column is absent; in that case the map
      // is left unchanged and the finally block still closes the statement.
      val _columnIndexOfMessageId: Int = getColumnIndex(_stmt, "message_id")
      if (_columnIndexOfMessageId == -1) {
        return
      }
      // These fixed positions follow the explicit column order in the SELECT above, so reordering
      // that list means changing these values too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAttachmentPath: Int = 1
      val _columnIndexOfAttachmentType: Int = 2
      val _columnIndexOfMessageId_1: Int = 3
      val _columnIndexOfAttachmentSize: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfMessageId)
        // Rows whose key is not in the map are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Attachment
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(_columnIndexOfAttachmentPath)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(_columnIndexOfAttachmentPath)
          }
          val _tmpAttachmentType: String
          _tmpAttachmentType = _stmt.getText(_columnIndexOfAttachmentType)
          val _tmpMessageId: String?
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId_1)
          val _tmpAttachmentSize: Int
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize).toInt()
          _item_1 =
              Attachment(_tmpId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every group_message_status row to the list stored under its status_message_id. Lists
   * are only added to, so a key without rows keeps its empty list.
   */
  private fun __fetchRelationshipgroup_message_statusAsGroupMessageStatus(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<GroupMessageStatus>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Uses the same 999-key splitting as the attachment fetch, with the flag set to true where
      // the attachment fetch passes false.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipgroup_message_statusAsGroupMessageStatus(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`status_message_id`,`status_user_id`,`status_roster_id`,`status_roster_org_id`,`status_timestamp`,`status_status` FROM `group_message_status` WHERE `status_message_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is found by name; if it is absent the method returns early, and the finally
      // block still closes the statement.
      val _columnIndexOfStatusMessageId: Int = getColumnIndex(_stmt, "status_message_id")
      if (_columnIndexOfStatusMessageId == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfStatusMessageId_1: Int = 1
      val _columnIndexOfStatusUserId: Int = 2
      val _columnIndexOfStatusRosterId: Int = 3
      val _columnIndexOfStatusRosterOrgId: Int = 4
      val _columnIndexOfStatusTimestamp: Int = 5
      val _columnIndexOfStatusStatus: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfStatusMessageId)
        // The lookup is null only for an id the caller did not request, and such rows are ignored.
        val _tmpRelation: MutableList<GroupMessageStatus>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: GroupMessageStatus
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpStatusMessageId: String?
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId_1)
          val _tmpStatusUserId: String?
          _tmpStatusUserId = _stmt.getText(_columnIndexOfStatusUserId)
          val _tmpStatusRosterId: String
          _tmpStatusRosterId = _stmt.getText(_columnIndexOfStatusRosterId)
          val _tmpStatusRosterOrgId: String
          _tmpStatusRosterOrgId = _stmt.getText(_columnIndexOfStatusRosterOrgId)
          val _tmpStatusTimestamp: Long
          _tmpStatusTimestamp = _stmt.getLong(_columnIndexOfStatusTimestamp)
          val _tmpStatusStatus: String
          _tmpStatusStatus = _stmt.getText(_columnIndexOfStatusStatus)
          _item_1 =
              GroupMessageStatus(_tmpId,_tmpStatusMessageId,_tmpStatusUserId,_tmpStatusRosterId,_tmpStatusRosterOrgId,_tmpStatusTimestamp,_tmpStatusStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
