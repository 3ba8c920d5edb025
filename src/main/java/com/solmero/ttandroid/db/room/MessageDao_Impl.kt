/*
 * Implements MessageDao on a RoomDatabase: two insert adapters write message and attachment rows,
 * and each query prepares SQL on a connection supplied by performBlocking or performSuspending.
 * Every query that returns MessageWithAttachment works in one order. It steps once to collect
 * message ids into two ArrayMaps, resets the statement, and fills those maps from the attachment
 * and group_message_status tables through loadAttachments and loadStatuses. It then steps again to
 * build each Message and pair it with its looked-up relations. Column positions come from
 * getColumnIndices, computed once per statement. Status arguments are bound as their constant
 * names, so stored status text must use the same spelling.
 */
package com.solmero.ttandroid.db.room

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.Message.Status
import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.db.room.entity.query.MessageWithAttachment

import kotlin.reflect.KClass

/**
 * All state is assigned once in init and never reassigned afterwards. Each call prepares its own
 * statement and closes it through use or a finally block, so no statement is kept between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * Database handle. Every method passes it to performBlocking or performSuspending, which supply
   * the connection that statements are prepared on.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insertMessage call. It holds only the SQL text and the binding
   * code, and receives a connection per call.
   */
  private val __insertAdapterOfMessage: EntityInsertAdapter<Message>

  /**
   * Built once and reused by every insertAttachment call. Like the message adapter, it gets its
   * connection from the caller per call.
   */
  private val __insertAdapterOfAttachment: EntityInsertAdapter<Attachment>
  /**
   * Assigns the database first and then builds both adapters. Nothing here touches the database;
   * the SQL runs only when an insert method executes an adapter.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMessage = object : EntityInsertAdapter<Message>() {
      // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
      // then writes the new one, so re-inserting a known message overwrites it. nullif(?, 0) turns
      // a bound 0 into NULL, so an _id of 0 is stored exactly like a null _id. With a NULL key,
      // SQLite picks a fresh row id when _id is the integer primary key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `message` (`_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`,`error_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 25 follow the column list in createQuery exactly. Adding,
      // removing or reordering a column means changing both the SQL and every index below, or
      // values are written into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        // A null _id binds NULL, and a 0 _id becomes NULL through nullif; in both cases the
        // database chooses the key.
        if (entity._id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity._id)
        }
        // message_id, status and body are non-null properties, so they are bound without a null
        // check. status is written as the String the entity already holds; it is not converted
        // through __Status_enumToString here.
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.status)
        statement.bindText(4, entity.body)
        // sort_number is always bound. Paging and the latest-message lookups order and filter by
        // it.
        statement.bindLong(5, entity.sortNumber)
        // Each nullable text property is read once into a local, so the null check and the bind
        // see the same value. A null property is stored as SQL NULL.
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
        // Booleans are stored as 1 or 0. The row mappers read any nonzero value back as true, so a
        // stored 2 would also come back as true.
        val _tmp: Int = if (entity.isGroup) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.publicGroup) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindLong(12, entity.createdTime)
        // ttl is nullable; a null ttl is stored as NULL instead of being turned into 0.
        val _tmpTtl: Long? = entity.ttl
        if (_tmpTtl == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpTtl)
        }
        val _tmp_2: Int = if (entity.dor) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        // expires_at may be NULL. NULL values are skipped by the MIN in getMinMessageExpiresAt and
        // never match the comparison in getExpiredMessageIds.
        val _tmpExpiresAt: Long? = entity.expiresAt
        if (_tmpExpiresAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpExpiresAt)
        }
        // forwarded uses the same 1/0 encoding as the other flags.
        val _tmp_3: Int = if (entity.forwarded) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmpOriginalSender: String? = entity.originalSender
        if (_tmpOriginalSender == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOriginalSender)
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
        // msg_metadata is the column the LIKE and NOT LIKE queries test. A NULL value here never
        // matches any of those patterns.
        val _tmpMsgMetadata: String? = entity.msgMetadata
        if (_tmpMsgMetadata == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpMsgMetadata)
        }
        // priority and message_type are Int properties, widened to Long for binding. The row
        // mappers narrow them back with toInt.
        statement.bindLong(21, entity.priority.toLong())
        statement.bindLong(22, entity.messageType.toLong())
        // msg_roster_id and msg_roster_org_id are non-null. Most queries here filter on them, so a
        // message is found by its roster entry only through these two values.
        statement.bindText(23, entity.msgRosterId)
        statement.bindText(24, entity.msgRosterOrgId)
        // error_type is nullable and is stored as NULL when absent.
        val _tmpErrorType: String? = entity.errorType
        if (_tmpErrorType == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpErrorType)
        }
      }
    }
    // The attachment adapter uses the same replace-on-conflict behaviour and the same 0-to-NULL
    // key handling as the message adapter.
    this.__insertAdapterOfAttachment = object : EntityInsertAdapter<Attachment>() {
      // Five columns, bound in the order listed. message_id is the link that loadAttachments later
      // uses to attach the row to a message.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `attachment` (`_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Attachment) {
        // Attachment._id is an Int?, widened to Long for binding. loadAttachments narrows the
        // stored value back to Int when it reads it.
        if (entity._id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity._id.toLong())
        }
        // A null attachment_path is stored as NULL, and loadAttachments reads it back as null.
        val _tmpAttachmentPath: String? = entity.attachmentPath
        if (_tmpAttachmentPath == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAttachmentPath)
        }
        // attachment_type and message_id are bound without null checks. An attachment only appears
        // in query results when its message_id equals the message_id of a returned message row.
        statement.bindText(3, entity.attachmentType)
        statement.bindText(4, entity.messageId)
        // The Int size is widened to Long. loadAttachments reads it back with getLong(4).toInt().
        statement.bindLong(5, entity.attachmentSize.toLong())
      }
    }
  }

  /**
   * Runs with the read-only flag false and the in-transaction flag true, so the write happens in
   * its own transaction while the calling thread waits. Returns the row id that the adapter
   * reports for the inserted row.
   */
  public override fun insertMessage(message: Message): Long {
    val _result: Long = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMessage.insertAndReturnId(_connection, message)
    }
    return _result
  }

  /**
   * Same blocking, transactional write as insertMessage, using the attachment adapter. Returns the
   * new row id.
   */
  public override fun insertAttachment(attachment: Attachment): Long {
    val _result: Long = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAttachment.insertAndReturnId(_connection, attachment)
    }
    return _result
  }

  /**
   * Returns the message whose message_id equals the argument, together with its attachment and
   * group statuses, or null when no row matches. It runs read-only inside a transaction, so both
   * passes over the statement and the relation lookups read the same data.
   */
  public override fun getMessage(messageId: String): MessageWithAttachment? {
    // The single ? is bound below. The statement is reused for both passes through reset.
    val _sql: String = "SELECT * FROM message WHERE message_id = ?"
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds at index 1, the only placeholder in the SQL.
        _stmt.bindText(_argIndex, messageId)
        // Looks up all 25 column positions once. getColumnIndexOrThrow throws if SELECT * no
        // longer yields one of the named columns, for example after a rename in the table.
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        // Maps message id to attachment. Values start as null and stay null for a message with no
        // attachment row.
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        // Each key gets its own empty list, so loadStatuses can append in place and every message
        // ends up with a non-null list.
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass: reads only message_id from every row, so all relation keys are known before
        // any relation query runs.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          // The containsKey check means a key added once is not replaced, even when several rows
          // share the id.
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // reset rewinds the statement so the second pass re-runs the same query. Bound parameters
        // stay in place, so messageId does not need to be bound again.
        _stmt.reset()
        // Relations are loaded between the two passes on the same connection, while the outer
        // statement is reset rather than mid-step.
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        val _result: MessageWithAttachment?
        if (_stmt.step()) {
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          // status and body are read with getText and no null check, matching their non-null
          // entity properties.
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          // Integer flags become Booleans through != 0: 0 gives false, and 1 or any other value
          // gives true.
          val _tmp: Int
          _tmp = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          // priority and message_type are read as Long and narrowed with toInt, the reverse of the
          // widening done in the insert binding.
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          // Arguments follow the Message constructor order, which is also the order of the insert
          // column list.
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // ArrayMap.get returns null when loadAttachments found no attachment row for this id.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // getValue would throw for a missing key. The first pass added every message_id, so the
          // list always exists here, and it is empty when no status rows matched.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _result = MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
        } else {
          // When no row has the id, the result is null rather than an exception.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * A suspending check, so the caller is not blocked. It runs read-only and outside a transaction,
   * because a single statement answers it.
   */
  public override suspend fun messageExists(messageId: String): Boolean {
    // EXISTS returns one row holding 1 when any message has the id and 0 otherwise. LIMIT 1 stops
    // the inner scan at the first match.
    val _sql: String = "SELECT EXISTS(SELECT * FROM message WHERE message_id = ? LIMIT 1)"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        val _result: Boolean
        // EXISTS always yields exactly one row; the else branch covers only a statement that
        // returns none.
        if (_stmt.step()) {
          val _tmp: Int
          // 1 maps to true and 0 maps to false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      }
    }
  }

  /**
   * Counts the messages whose msg_roster_org_id equals orgId. It runs read-only, blocking, and
   * outside a transaction.
   */
  public override fun getMessageCountByOrgId(orgId: String): Int {
    // COUNT(_id) counts only rows whose _id is not NULL, and it returns 0, not NULL, when nothing
    // matches.
    val _sql: String = "SELECT COUNT(_id) FROM message WHERE msg_roster_org_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The Long count is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback when no row comes back; COUNT itself always returns one row.
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Loads every message whose message_id appears in messageIds, each with its attachment and group
   * statuses. It runs read-only inside a transaction, like getMessage.
   */
  public override fun getMessages(messageIds: Collection<String>): List<MessageWithAttachment> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM message WHERE message_id IN (")
    val _inputSize: Int = messageIds.size
    // Appends one comma-separated ? per element, so three ids give IN (?,?,?). An empty collection
    // gives IN (), which SQLite accepts and which matches no row, so the method returns an empty
    // list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds the ids in the collection's iteration order, starting at index 1, so each value
        // fills the placeholder at its position.
        for (item: String in messageIds) {
          _stmt.bindText(_argIndex, item)
          _argIndex++
        }
        // Column positions are fixed once for this statement, and both passes use them.
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // An id passed twice still matches each row only once, and the two maps hold each key
        // once.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds to the first row with the bindings kept; the second pass repeats the same IN
        // query.
        _stmt.reset()
        // Relation lookups receive only the ids that actually matched, not every id the caller
        // passed.
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // There is no ORDER BY, so the list follows SQLite's row order, not the order of
        // messageIds.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        // Second pass: builds one MessageWithAttachment per row, reading the same columns as
        // getMessage.
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          // Same nonzero-is-true conversion used for every flag column.
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null when the message has no attachment row.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Present for every row, because the first pass put this key into the map.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          // Rows are appended in the order they were stepped.
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns the messages of one roster entry (rosterId together with orgId) whose message_type is
   * 0 and whose status text equals the name of one of the given statuses. It runs read-only inside
   * a transaction.
   */
  public override fun getMessagesWithStatus(
    rosterId: String,
    orgId: String,
    statuses: List<Status>,
  ): List<MessageWithAttachment> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The line breaks and indentation only affect how the SQL text looks; the whitespace does not
    // change the query.
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM message")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE msg_roster_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND msg_roster_org_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    // message_type 0 is fixed in the SQL instead of being bound. getLastMessageIdForRosterEntry
    // uses the same literal.
    _stringBuilder.append("        AND message_type = 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND status IN (")
    val _inputSize: Int = statuses.size
    // One placeholder per status. An empty list gives IN (), so the method returns no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        // The indexes of the two fixed arguments are set explicitly; the status placeholders start
        // after them at index 3.
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        // With statuses [SENT, FAILED], ?3 receives "SENT" and ?4 receives "FAILED". A duplicate
        // status just binds the same text twice, which does not change the matches.
        for (item: Status in statuses) {
          // Binds the constant's name, so only rows whose status text is spelled exactly that way
          // match.
          val _tmp: String = __Status_enumToString(item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass: collects the message ids of the matching rows.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds the statement; rosterId, orgId and the status texts stay bound.
        _stmt.reset()
        // Both maps now get their relations filled, using only ids from this roster entry's
        // matching rows.
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // The result keeps SQLite's row order, because the SQL has no ORDER BY.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          // This is the stored status text, which the IN filter has already limited to the
          // requested names.
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null when no attachment row carries this message_id.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Always found, because the first pass added every message_id, even those with no status
          // rows.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Suspending, read-only, and outside a transaction. Returns the largest sort_number in the
   * table, or null.
   */
  public override suspend fun getLatestSortNumber(): Long? {
    // MAX over an empty table still returns one row, and that row holds NULL.
    val _sql: String = "SELECT MAX(sort_number) FROM message"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Messages of one org with exactly one status whose msg_metadata matches the LIKE pattern. This
   * overload does not filter by roster id.
   */
  public override fun getMessagesWithStatusLike(
    orgId: String,
    status: Status,
    like: String,
  ): List<MessageWithAttachment> {
    // No ORDER BY here, unlike getMessagesLikeNotLike and getMessagesLike2, so the row order is
    // not fixed.
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_org_id = ?
        AND status = ?
        AND msg_metadata LIKE ?
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        // The single status is bound as its constant name, the same way as in
        // getMessagesWithStatus.
        val _tmp: String = __Status_enumToString(status)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 3
        // The pattern is bound exactly as given, so wildcards must already be in it; "%abc%"
        // matches abc anywhere in the text. A NULL msg_metadata never matches.
        _stmt.bindText(_argIndex, like)
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass over the filtered rows gathers the relation keys.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds with all three parameters still bound.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          // _tmpStatus_1 holds the row's stored text; the method's status parameter is a separate
          // value that was only used for binding.
          val _tmpStatus_1: String
          _tmpStatus_1 = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus_1,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null when the message has no attachment.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Always present: every key was added in the first pass.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          // Collected in the unordered sequence that SQLite returns.
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Same as the org-only overload, but also restricted to one roster id. Four parameters are bound
   * in SQL order: roster, org, status text, pattern.
   */
  public override fun getMessagesWithStatusLike(
    rosterId: String,
    orgId: String,
    status: Status,
    like: String,
  ): List<MessageWithAttachment> {
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_id = ?
        AND msg_roster_org_id = ?
        AND status = ?
        AND msg_metadata LIKE ?
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        // Converts the enum to its name for the status comparison at index 3.
        val _tmp: String = __Status_enumToString(status)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 4
        // The LIKE pattern goes last, at index 4, and is passed through unchanged.
        _stmt.bindText(_argIndex, like)
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // Collects the ids of the matching rows before any relation query runs.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds for the building pass; the bindings are kept.
        _stmt.reset()
        // Attachments and statuses are fetched once for all matched ids instead of once per row.
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus_1: String
          _tmpStatus_1 = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus_1,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        // An empty list when nothing matches; the method never returns null.
        _result
      }
    }
  }

  /**
   * Returns the message_id of the type-0 message with the highest sort_number in the roster entry,
   * or null when the entry has no such message. It runs read-only, blocking, and without a
   * transaction.
   */
  public override fun getLastMessageIdForRosterEntry(rosterId: String, orgId: String): String? {
    // ORDER BY sort_number DESC with LIMIT 1 keeps only the top row. When two rows tie on
    // sort_number, this SQL does not decide which one is returned.
    val _sql: String =
        "SELECT message_id FROM message WHERE msg_roster_id = ? AND msg_roster_org_id = ? AND message_type = 0 ORDER BY sort_number DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * First page of a roster entry's messages, newest sort_number first, with at most limit rows.
   * Any message_type is included.
   */
  public override fun getMessagesPage(
    rosterId: String,
    orgId: String,
    limit: Int,
  ): List<MessageWithAttachment> {
    // ORDER BY with LIMIT picks the top rows by sort_number. Later pages continue through the
    // overload that takes sortNumber.
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_id = ? AND msg_roster_org_id = ?
        ORDER BY sort_number DESC
        LIMIT ?
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        // limit is bound as a parameter. In SQLite a negative LIMIT means no limit, and 0 returns
        // no rows.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass collects the ids of at most limit rows, so relation lookups stay bounded by
        // the page size.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds the statement; the second pass returns the same rows in the same DESC order.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // The list keeps descending sort_number order, newest first.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null for a message with no attachment.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Always found, because the first pass created a list for every id on the page.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Next page after a known position: only rows whose sort_number is strictly below sortNumber,
   * newest first, with at most limit rows.
   */
  public override fun getMessagesPage(
    rosterId: String,
    orgId: String,
    limit: Int,
    sortNumber: Long,
  ): List<MessageWithAttachment> {
    // Keyset paging: each page starts below the last sort_number that the caller has already seen.
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_id = ? AND msg_roster_org_id = ?
        AND sort_number < ?
        ORDER BY sort_number DESC
        LIMIT ?
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        // Pass the smallest sort_number of the previous page. If a limit-3 page ended at 48, this
        // call returns up to 3 rows from 47 downward, so no row repeats. The strict < also skips
        // any other row whose sort_number is 48.
        _stmt.bindLong(_argIndex, sortNumber)
        _argIndex = 4
        // Index 4 follows the SQL order: rosterId, orgId, sortNumber, limit.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass over the page rows collects their ids.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds with all four bindings kept.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // Keeps the descending order of the SQL.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Attachment lookup for this row; null when there is none.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Present for every row on this page.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Latest messages of one roster entry with a given message_type, newest sort_number first, with
   * at most limit rows.
   */
  public override fun getMessagesPageByType(
    rosterId: String,
    orgId: String,
    type: Int,
    limit: Int,
  ): List<MessageWithAttachment> {
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_id = ?
        AND msg_roster_org_id = ?
        AND message_type = ?
        ORDER BY sort_number DESC
        LIMIT ?
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        // type is bound as an integer and compared with message_type for equality.
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        // The LIMIT works as in getMessagesPage: 0 returns nothing and a negative value removes
        // the cap.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass gathers the ids of the rows of the requested type.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds; the four parameters remain bound for the second pass.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // Ordered by sort_number, highest first.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_2 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_3 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_4 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null when no attachment row matches this message_id.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Always present, because the first pass added the key.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Messages of one org whose msg_metadata matches like but does not match notLike, newest
   * sort_number first, with no row limit.
   */
  public override fun getMessagesLikeNotLike(
    orgId: String,
    like: String,
    notLike: String,
  ): List<MessageWithAttachment> {
    // Both pattern tests apply to the same msg_metadata column and must both pass.
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_org_id = ?
        AND msg_metadata LIKE ?
        AND msg_metadata NOT LIKE ?
        ORDER BY sort_number DESC
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        _stmt.bindText(_argIndex, like)
        _argIndex = 3
        // With like "%a%" and notLike "%b%", the text "xa" is kept and "ab" is dropped. A NULL
        // msg_metadata fails both tests, because LIKE on NULL gives NULL.
        _stmt.bindText(_argIndex, notLike)
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // First pass: ids of every matching row, since this query has no LIMIT.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds with the three pattern parameters kept.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // Ordered newest first by sort_number.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null when the message has no attachment.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Exists for every row, because the first pass added each message_id.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Messages of one org whose msg_metadata matches both like1 and like2, newest sort_number first.
   */
  public override fun getMessagesLike2(
    orgId: String,
    like1: String,
    like2: String,
  ): List<MessageWithAttachment> {
    // Two LIKE tests on one column combine with AND, so the order of the patterns does not matter.
    val _sql: String = """
        SELECT * FROM message
        WHERE msg_roster_org_id = ?
        AND msg_metadata LIKE ?
        AND msg_metadata LIKE ?
        ORDER BY sort_number DESC
    """
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        _stmt.bindText(_argIndex, like1)
        _argIndex = 3
        // With like1 "%a%" and like2 "%b%", the text "ab" matches and "a" does not. Patterns are
        // bound exactly as given.
        _stmt.bindText(_argIndex, like2)
        val _stmtIndexes: ColumnIndices = getColumnIndices(_stmt)
        val _resultMap: ArrayMap<String, Attachment?> = ArrayMap<String, Attachment?>()
        val _resultMap_1: ArrayMap<String, MutableList<GroupMessageStatus>> =
            ArrayMap<String, MutableList<GroupMessageStatus>>()
        // Collects the ids of rows that passed both patterns.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap.containsKey(_key)) {
            _resultMap.put(_key, null)
          }
          val _key_1: String = _stmt.getText(_stmtIndexes.messageId)
          if (!_resultMap_1.containsKey(_key_1)) {
            _resultMap_1.put(_key_1, ArrayList<GroupMessageStatus>())
          }
        }
        // Rewinds for the building pass; the bindings stay.
        _stmt.reset()
        loadAttachments(_connection, _resultMap)
        loadStatuses(_connection, _resultMap_1)
        // Highest sort_number comes first.
        val _result: MutableList<MessageWithAttachment> = ArrayList<MessageWithAttachment>()
        while (_stmt.step()) {
          val _item: MessageWithAttachment
          val _tmpMessage: Message
          val _tmpUnderscoreId: Long?
          if (_stmt.isNull(_stmtIndexes.id)) {
            _tmpUnderscoreId = null
          } else {
            _tmpUnderscoreId = _stmt.getLong(_stmtIndexes.id)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_stmtIndexes.messageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_stmtIndexes.status)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_stmtIndexes.body)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_stmtIndexes.sortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_stmtIndexes.senderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_stmtIndexes.senderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_stmtIndexes.senderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_stmtIndexes.senderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_stmtIndexes.recipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_stmtIndexes.recipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_stmtIndexes.recipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_stmtIndexes.recipientOrgId)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_stmtIndexes.isGroup).toInt()
          val _tmpIsGroup: Boolean
          _tmpIsGroup = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_stmtIndexes.publicGroup).toInt()
          val _tmpPublicGroup: Boolean
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_stmtIndexes.createdTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_stmtIndexes.ttl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_stmtIndexes.ttl)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_stmtIndexes.dor).toInt()
          val _tmpDor: Boolean
          _tmpDor = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_stmtIndexes.expiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_stmtIndexes.expiresAt)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_stmtIndexes.forwarded).toInt()
          val _tmpForwarded: Boolean
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_stmtIndexes.originalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_stmtIndexes.originalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_stmtIndexes.originalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_stmtIndexes.originalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_stmtIndexes.originalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_stmtIndexes.originalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_stmtIndexes.msgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_stmtIndexes.msgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_stmtIndexes.priority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_stmtIndexes.messageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_stmtIndexes.msgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_stmtIndexes.msgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_stmtIndexes.errorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_stmtIndexes.errorType)
          }
          _tmpMessage =
              Message(_tmpUnderscoreId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDor,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _tmpAttachment: Attachment?
          val _key_2: String = _stmt.getText(_stmtIndexes.messageId)
          // Null for a message with no attachment.
          _tmpAttachment = _resultMap.get(_key_2)
          val _tmpGroupStatuses: MutableList<GroupMessageStatus>
          val _key_3: String = _stmt.getText(_stmtIndexes.messageId)
          // Guaranteed present by the first pass.
          _tmpGroupStatuses =
              _resultMap_1.getValue(_key_3)
          _item =
              MessageWithAttachment(_tmpMessage,_tmpAttachment,_tmpGroupStatuses)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns the earliest expires_at among all messages, or null when no message has one. It runs
   * read-only, blocking, and without a transaction.
   */
  public override fun getMinMessageExpiresAt(): Long? {
    // MIN skips NULL expires_at values and returns NULL when none are left, including on an empty
    // table.
    val _sql: String = "SELECT MIN(expires_at) FROM message"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Ids of the messages whose expires_at is at or before expireAtMillis. A row with NULL
   * expires_at never matches, because a comparison with NULL is not true.
   */
  public override fun getExpiredMessageIds(expireAtMillis: Long): List<String> {
    val _sql: String = "SELECT message_id FROM message WHERE expires_at <= ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The bound is inclusive: with expireAtMillis 1000, a row that expires at 1000 is
        // returned. The value is compared in the same unit that expires_at was stored in.
        _stmt.bindLong(_argIndex, expireAtMillis)
        val _result: MutableList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is message_id, the only selected column.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Reads status_status for one message and user pair from group_message_status. Returns null when
   * no row matches or the column is NULL; if several rows match, only the first stepped row is
   * used.
   */
  public override fun getStatusEventStatus(messageId: String, userId: String): String? {
    val _sql: String =
        "SELECT status_status FROM group_message_status WHERE status_message_id = ? AND status_user_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        _argIndex = 2
        // messageId binds at index 1 and userId at index 2, matching the order of the WHERE
        // clause.
        _stmt.bindText(_argIndex, userId)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Maps each Status constant to its exact name. The when has no else branch, so adding a Status
   * constant fails to compile until it is mapped here. The text must match the stored
   * message.status for the = and IN filters to match rows.
   */
  private fun __Status_enumToString(_value: Status): String = when (_value) {
    Status.NEW -> "NEW"
    Status.SENDING -> "SENDING"
    Status.SENT -> "SENT"
    Status.DELIVERED -> "DELIVERED"
    Status.READ -> "READ"
    Status.CONFIRMED -> "CONFIRMED"
    Status.FAILED -> "FAILED"
  }

  // Fills each message id key with its attachment; key sets above 999 are fetched in chunks.
  private fun loadAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, Attachment?>) {
    // The keys are the message ids collected in the caller's first pass.
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is no query at all, which also avoids preparing an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // More than 999 keys would exceed the 999 bound-parameter default of older SQLite builds.
    // recursiveFetchArrayMap therefore splits the map into smaller maps and calls this method on
    // each, so 2500 keys are handled in chunks of at most 999. The false flag tells it that the
    // values are single items rather than lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        loadAttachments(_connection, _tmpMap)
      }
      // Returns after chunking, so the full map is never queried in one statement.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes positions 0 to 4, which the reads below use directly.
    _stringBuilder.append("SELECT `_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size` FROM `attachment` WHERE `message_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Closed by the finally block on every path out of the try, including the early return.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in key-set order, one per placeholder, starting at 1.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is missing. The method then returns with every
      // value still null, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // The query only returns requested ids, so this check holds for every row; it keeps keys
        // the caller did not request out of the map.
        if (_map.containsKey(_tmpKey)) {
          val _tmpUnderscoreId: Int?
          if (_stmt.isNull(0)) {
            _tmpUnderscoreId = null
          } else {
            // The Long id is narrowed to Int to match Attachment._id.
            _tmpUnderscoreId = _stmt.getLong(0).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(1)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(1)
          }
          val _tmpAttachmentType: String = _stmt.getText(2)
          val _tmpMessageId: String = _stmt.getText(3)
          // The size is read as Long and narrowed, matching the Int property.
          val _tmpAttachmentSize: Int = _stmt.getLong(4).toInt()
          // put overwrites the earlier value: when a message has several attachment rows, the row
          // stepped last is kept.
          _map.put(_tmpKey, Attachment(_tmpUnderscoreId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // Appends the group statuses of each message id key; key sets above 999 are fetched in chunks.
  private fun loadStatuses(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<GroupMessageStatus>>) {
    // Message ids that need status rows, each already mapped to an empty list.
    val __mapKeySet: Set<String> = _map.keys
    // Empty key set: nothing to fetch and no statement to prepare.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-key chunking as loadAttachments. The true flag tells recursiveFetchArrayMap that
    // the values are lists, and appending to them in place already updates the caller's entries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadStatuses(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns 0 to 6 are read by position below, so this list and the reads must stay aligned.
    _stringBuilder.append("SELECT `_id`,`status_message_id`,`status_user_id`,`status_roster_id`,`status_roster_org_id`,`status_timestamp`,`status_status` FROM `group_message_status` WHERE `status_message_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Closed in finally, whether the loop ends normally or the method returns early.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Returns with every list left empty if status_message_id is not among the result columns.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "status_message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Null for a key that was not requested; otherwise the caller's list, to which this row is
        // appended.
        val _tmpRelation: MutableList<GroupMessageStatus>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpUnderscoreId: Int?
          if (_stmt.isNull(0)) {
            _tmpUnderscoreId = null
          } else {
            // The Long id is narrowed to the Int that GroupMessageStatus takes.
            _tmpUnderscoreId = _stmt.getLong(0).toInt()
          }
          val _tmpStatusMessageId: String = _stmt.getText(1)
          val _tmpStatusUserId: String = _stmt.getText(2)
          val _tmpStatusRosterId: String = _stmt.getText(3)
          val _tmpStatusRosterOrgId: String = _stmt.getText(4)
          // The timestamp is read as Long, without narrowing.
          val _tmpStatusTimestamp: Long = _stmt.getLong(5)
          val _tmpStatusStatus: String = _stmt.getText(6)
          // Statuses are appended in SQLite's row order. The SQL has no ORDER BY, so that order is
          // not fixed; duplicate status rows all appear.
          _tmpRelation.add(GroupMessageStatus(_tmpUnderscoreId,_tmpStatusMessageId,_tmpStatusUserId,_tmpStatusRosterId,_tmpStatusRosterOrgId,_tmpStatusTimestamp,_tmpStatusStatus))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // Looks up the message table columns in declaration order.
  private fun getColumnIndices(statement: SQLiteStatement): ColumnIndices = ColumnIndices(
    getColumnIndexOrThrow(statement, "_id"),
    getColumnIndexOrThrow(statement, "message_id"),
    getColumnIndexOrThrow(statement, "status"),
    getColumnIndexOrThrow(statement, "body"),
    getColumnIndexOrThrow(statement, "sort_number"),
    getColumnIndexOrThrow(statement, "sender_id"),
    getColumnIndexOrThrow(statement, "sender_org_id"),
    getColumnIndexOrThrow(statement, "recipient_id"),
    getColumnIndexOrThrow(statement, "recipient_org_id"),
    getColumnIndexOrThrow(statement, "is_group"),
    getColumnIndexOrThrow(statement, "public_group"),
    getColumnIndexOrThrow(statement, "created_time"),
    getColumnIndexOrThrow(statement, "ttl"),
    getColumnIndexOrThrow(statement, "dor"),
    getColumnIndexOrThrow(statement, "expires_at"),
    getColumnIndexOrThrow(statement, "forwarded"),
    getColumnIndexOrThrow(statement, "original_sender"),
    getColumnIndexOrThrow(statement, "original_sender_display_name"),
    getColumnIndexOrThrow(statement, "original_timestamp"),
    getColumnIndexOrThrow(statement, "msg_metadata"),
    getColumnIndexOrThrow(statement, "priority"),
    getColumnIndexOrThrow(statement, "message_type"),
    getColumnIndexOrThrow(statement, "msg_roster_id"),
    getColumnIndexOrThrow(statement, "msg_roster_org_id"),
    getColumnIndexOrThrow(statement, "error_type"),
  )

  /**
   * Positions of the 25 message columns in one statement's result. getColumnIndices builds it once
   * per statement, and every row mapper reads from it, so column names are looked up per query
   * rather than per row.
   */
  private data class ColumnIndices(
    public val id: Int,
    public val messageId: Int,
    public val status: Int,
    public val body: Int,
    public val sortNumber: Int,
    public val senderId: Int,
    public val senderOrgId: Int,
    public val recipientId: Int,
    public val recipientOrgId: Int,
    public val isGroup: Int,
    public val publicGroup: Int,
    public val createdTime: Int,
    public val ttl: Int,
    public val dor: Int,
    public val expiresAt: Int,
    public val forwarded: Int,
    public val originalSender: Int,
    public val originalSenderDisplayName: Int,
    public val originalTimestamp: Int,
    public val msgMetadata: Int,
    public val priority: Int,
    public val messageType: Int,
    public val msgRosterId: Int,
    public val msgRosterOrgId: Int,
    public val errorType: Int,
  )

  /**
   * getRequiredConverters reports no converter classes. Every column here is bound and read as
   * Long, String, or a 0/1 flag.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
