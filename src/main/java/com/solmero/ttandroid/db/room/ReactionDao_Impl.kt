/*
 * Implements ReactionDao against the reactions table by preparing SQLite statements on connections
 * handed out by the RoomDatabase: blocking calls through performBlocking, suspending ones through
 * performSuspending, and the two observed queries through createFlow on the reactions table.
 * Inserts skip rows that would repeat a message, emoji and user.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.db.room.entity.Reaction
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ReactionDao_Impl(
  __db: RoomDatabase,
) : ReactionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfReaction: EntityInsertAdapter<Reaction>

  init {
    this.__db = __db
    this.__insertAdapterOfReaction = object : EntityInsertAdapter<Reaction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `reactions` (`id`,`roster_id`,`org_id`,`message_id`,`user_id`,`emoji`,`created_at`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Reaction) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.rosterId)
        statement.bindText(3, entity.orgId)
        statement.bindText(4, entity.messageId)
        statement.bindText(5, entity.userId)
        statement.bindText(6, entity.emoji)
        statement.bindLong(7, entity.createdAt)
      }
    }
  }

  public override fun insert(reaction: Reaction): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfReaction.insert(_connection, reaction)
  }

  public override suspend fun insertReactions(reactions: List<Reaction>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfReaction.insert(_connection, reactions)
  }

  public override fun getReactionsForUser(userId: String, messageId: String): List<Reaction> {
    val _sql: String = "SELECT * FROM reactions WHERE user_id = ? AND message_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, userId)
        _stmt.bindText(2, messageId)
        readReactions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUserIdsForReaction(messageId: String, emoji: String): List<String> {
    val _sql: String = "SELECT user_id FROM reactions WHERE message_id = ? AND emoji = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, messageId)
        _stmt.bindText(2, emoji)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteReaction(
    messageId: String,
    emoji: String,
    userId: String,
  ) {
    val _sql: String = "DELETE FROM reactions WHERE message_id = ? AND emoji = ? AND user_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, messageId)
        _stmt.bindText(2, emoji)
        _stmt.bindText(3, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteReactionsByRosterEntry(rosterId: String, orgId: String) {
    val _sql: String = "DELETE FROM reactions WHERE roster_id = ? AND org_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, rosterId)
        _stmt.bindText(2, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteReactions(messageIds: Collection<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM reactions WHERE message_id IN (")
    appendPlaceholders(_stringBuilder, messageIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in messageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getReactionsForMessageAsFlow(messageId: String): Flow<List<Reaction>> {
    val _sql: String = "SELECT * FROM reactions WHERE message_id = ?"
    return createFlow(__db, false, arrayOf("reactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, messageId)
        readReactions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getReactionCountFlow(messageId: String, emoji: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM reactions WHERE message_id = ? AND emoji = ?"
    return createFlow(__db, false, arrayOf("reactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, messageId)
        _stmt.bindText(2, emoji)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readReactions(_stmt: SQLiteStatement): List<Reaction> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
    val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
    val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
    val _columnIndexOfEmoji: Int = getColumnIndexOrThrow(_stmt, "emoji")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    val _result: MutableList<Reaction> = mutableListOf()
    while (_stmt.step()) {
      val _tmpId: Long? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
      _result.add(Reaction(_tmpId, _stmt.getText(_columnIndexOfRosterId), _stmt.getText(_columnIndexOfOrgId),
          _stmt.getText(_columnIndexOfMessageId), _stmt.getText(_columnIndexOfUserId),
          _stmt.getText(_columnIndexOfEmoji), _stmt.getLong(_columnIndexOfCreatedAt)))
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
