/*
 * Implements SavedRoleIdDao against the saved_role_ids table by preparing SQLite statements
 * directly on connections handed out by the RoomDatabase. Each method does its work through
 * performBlocking: the read runs on a read-only connection, and the insert and both deletes run
 * inside a write transaction. The only shared state is the database and an insert adapter built
 * once in init. Inserts skip conflicting rows, and the deletes remove either one role/org pair or
 * every role saved for an org.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.db.room.entity.SavedRoleId
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class SavedRoleIdDao_Impl(
  __db: RoomDatabase,
) : SavedRoleIdDao {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<SavedRoleId>

  init {
    this.db = __db
    // INSERT OR IGNORE means a row that would break a key or uniqueness constraint is dropped
    // silently rather than raising an error.
    this.insertAdapter = object : EntityInsertAdapter<SavedRoleId>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `saved_role_ids` (`_id`,`saved_role_id`,`saved_role_org_id`) VALUES (?,?,?)"

      // Parameters are bound by position in the column order of createQuery, so the two must
      // change together; a null id is bound as SQL NULL rather than as a number.
      protected override fun bind(statement: SQLiteStatement, entity: SavedRoleId) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.savedRoleId)
        statement.bindText(3, entity.savedOrgId)
      }
    }
  }

  /**
   * Returns the new rowid from insertAndReturnId; when the row is ignored because of a conflict,
   * Room reports -1 instead.
   */
  public override fun addSavedRoleId(savedRoleId: SavedRoleId): Long = performBlocking(db, false,
      true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, savedRoleId)
  }

  /**
   * Column indices are resolved once by name before stepping, so a renamed or missing column
   * throws before any row is mapped; an empty table yields an empty list.
   */
  public override fun getAllSavedRoleIds(): List<SavedRoleId> {
    val _sql: String = "SELECT * FROM saved_role_ids"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSavedRoleId: Int = getColumnIndexOrThrow(_stmt, "saved_role_id")
        val _columnIndexOfSavedOrgId: Int = getColumnIndexOrThrow(_stmt, "saved_role_org_id")
        val _result: MutableList<SavedRoleId> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedRoleId
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // The id is read as a Long and narrowed to Int, so a stored value above Int.MAX_VALUE
            // would wrap.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpSavedRoleId: String
          _tmpSavedRoleId = _stmt.getText(_columnIndexOfSavedRoleId)
          val _tmpSavedOrgId: String
          _tmpSavedOrgId = _stmt.getText(_columnIndexOfSavedOrgId)
          _item = SavedRoleId(_tmpId,_tmpSavedRoleId,_tmpSavedOrgId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Role is bound to placeholder 1 and org to placeholder 2, matching their order in the WHERE
   * clause; if no row matches, nothing changes.
   */
  public override fun removeSavedRoleId(roleId: String, orgId: String) {
    val _sql: String = "DELETE FROM saved_role_ids WHERE saved_role_id = ? AND saved_role_org_id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roleId)
        _argIndex++
        _stmt.bindText(_argIndex, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every saved role for the org in one write transaction, whatever the role ids are.
   */
  public override fun removeSavedRoleIdsByOrgId(orgId: String) {
    val _sql: String = "DELETE FROM saved_role_ids WHERE saved_role_org_id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the queries here need no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
