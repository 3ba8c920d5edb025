/*
 * Implements the group-status queries by preparing SQL on a Room connection, binding the arguments
 * in placeholder order and mapping each result row into a GroupMessageStatus. Both queries read
 * columns by name and build the same seven-field entity, so the two mapping loops must stay in
 * step with the table's columns. The unread query builds its SQL at call time, because the number
 * of excluded statuses sets the number of placeholders. Statuses are bound as their text names,
 * which must match the values stored in status_status.
 */
package com.solmero.ttandroid.db.room

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class GroupMessageStatusDao_Impl(
  __db: RoomDatabase,
) : GroupMessageStatusDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Maps each status to the exact text stored in status_status. The when covers every constant
   * with no else branch, so adding a constant to Message.Status breaks compilation here until a
   * mapping is added.
   */
  private fun Message.Status.toDescription(): String {
    val _status = this
    return when (_status) {
      Message.Status.FAILED -> "FAILED"
      Message.Status.SENDING -> "SENDING"
      Message.Status.NEW -> "NEW"
      Message.Status.SENT -> "SENT"
      Message.Status.DELIVERED -> "DELIVERED"
      Message.Status.READ -> "READ"
      Message.Status.CONFIRMED -> "CONFIRMED"
    }
  }

  public override fun getGroupStatusesForMessage(messageId: String): List<GroupMessageStatus> {
    val _sql: String = "SELECT * FROM group_message_status WHERE status_message_id = ?"
    // Runs on a read-only connection without opening a transaction, blocking the calling thread
    // until the rows are read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when binding or row mapping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        // Looks columns up by name, so a renamed or missing column throws here rather than
        // producing misread values.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfStatusUserId: Int = getColumnIndexOrThrow(_stmt, "status_user_id")
        val _columnIndexOfStatusRosterId: Int = getColumnIndexOrThrow(_stmt, "status_roster_id")
        val _columnIndexOfStatusRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "status_roster_org_id")
        val _columnIndexOfStatusTimestamp: Int = getColumnIndexOrThrow(_stmt, "status_timestamp")
        val _columnIndexOfStatusStatus: Int = getColumnIndexOrThrow(_stmt, "status_status")
        val _result: MutableList<GroupMessageStatus> = mutableListOf()
        // Each step advances one row, and the loop ends after the last row. A message with no
        // status rows returns an empty list.
        while (_stmt.step()) {
          val _item: GroupMessageStatus
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpStatusMessageId: String
          // The text columns are read straight into non-null Strings, which relies on these
          // columns holding no null values.
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpStatusUserId: String
          _tmpStatusUserId = _stmt.getText(_columnIndexOfStatusUserId)
          val _tmpStatusRosterId: String
          _tmpStatusRosterId = _stmt.getText(_columnIndexOfStatusRosterId)
          val _tmpStatusRosterOrgId: String
          _tmpStatusRosterOrgId = _stmt.getText(_columnIndexOfStatusRosterOrgId)
          val _tmpStatusTimestamp: Long
          _tmpStatusTimestamp = _stmt.getLong(_columnIndexOfStatusTimestamp)
          val _tmpStatusStatus: String
          // The status stays the raw stored text, so callers compare it against the names produced
          // by toDescription.
          _tmpStatusStatus = _stmt.getText(_columnIndexOfStatusStatus)
          _item =
              GroupMessageStatus(_tmpId,_tmpStatusMessageId,_tmpStatusUserId,_tmpStatusRosterId,_tmpStatusRosterOrgId,_tmpStatusTimestamp,_tmpStatusStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMyUnreadStatusesInConversation(
    rosterId: String,
    orgId: String,
    myUserId: String,
    readStatuses: List<Message.Status>,
  ): List<GroupMessageStatus> {
    // The SQL is assembled per call because the IN list needs one placeholder per excluded status.
    // For example, two statuses give "status_status NOT IN (?,?)". An empty list gives "NOT IN
    // ()", which SQLite accepts and which excludes no rows.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM group_message_status WHERE status_roster_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status_roster_org_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status_user_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status_status NOT IN (")
    val _inputSize: Int = readStatuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders 1 to 3 hold roster, org and user, and the statuses follow from 4. With the
        // default READ and CONFIRMED, "READ" is bound at 4 and "CONFIRMED" at 5, matching the
        // placeholder order of the built SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rosterId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 3
        _stmt.bindText(_argIndex, myUserId)
        _argIndex = 4
        for (_item in readStatuses) {
          _stmt.bindText(_argIndex, _item.toDescription())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfStatusUserId: Int = getColumnIndexOrThrow(_stmt, "status_user_id")
        val _columnIndexOfStatusRosterId: Int = getColumnIndexOrThrow(_stmt, "status_roster_id")
        val _columnIndexOfStatusRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "status_roster_org_id")
        val _columnIndexOfStatusTimestamp: Int = getColumnIndexOrThrow(_stmt, "status_timestamp")
        val _columnIndexOfStatusStatus: Int = getColumnIndexOrThrow(_stmt, "status_status")
        val _result: MutableList<GroupMessageStatus> = mutableListOf()
        // This loop maps rows exactly as getGroupStatusesForMessage does. If the user has no
        // unread rows in the conversation, the result is an empty list.
        while (_stmt.step()) {
          val _item_1: GroupMessageStatus
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpStatusUserId: String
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
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are registered, because statuses are turned into text by toDescription.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
