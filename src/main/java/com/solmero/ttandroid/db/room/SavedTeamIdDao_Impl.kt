/*
 * Implements SavedTeamIdDao over the saved_team_ids table, running every query through
 * performBlocking on the wrapped RoomDatabase. Reads use a read-only connection with no
 * transaction, while the insert and both deletes run in a write transaction. An insert adapter
 * built once in init holds the conflict-ignoring insert and is reused by every call. Rows are
 * mapped by hand from column indices to SavedTeamId, and each statement is closed in a finally
 * block.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.db.room.entity.SavedTeamId
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class SavedTeamIdDao_Impl(
  __db: RoomDatabase,
) : SavedTeamIdDao {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<SavedTeamId>

  init {
    this.db = __db
    // Because of OR IGNORE, a duplicate row is skipped silently instead of failing the
    // transaction.
    this.insertAdapter = object : EntityInsertAdapter<SavedTeamId>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `saved_team_ids` (`_id`,`saved_team_id`,`saved_team_org_id`) VALUES (?,?,?)"

      // The binding order here must follow the column list in createQuery: 1 is _id, 2 is the team
      // id and 3 is the org id. A null id binds NULL.
      protected override fun bind(statement: SQLiteStatement, entity: SavedTeamId) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.savedTeamId)
        statement.bindText(3, entity.savedOrgId)
      }
    }
  }

  /**
   * The result is the inserted rowid, or -1 when the insert was ignored because of a conflict.
   */
  public override fun addSavedTeamId(savedTeamId: SavedTeamId): Long = performBlocking(db, false,
      true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, savedTeamId)
  }

  /**
   * Looking up the three column indices before the loop makes a schema mismatch fail at once; with
   * no rows, the loop never runs and the list is empty.
   */
  public override fun getAllSavedTeamIds(): List<SavedTeamId> {
    val _sql: String = "SELECT * FROM saved_team_ids"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSavedTeamId: Int = getColumnIndexOrThrow(_stmt, "saved_team_id")
        val _columnIndexOfSavedOrgId: Int = getColumnIndexOrThrow(_stmt, "saved_team_org_id")
        val _result: MutableList<SavedTeamId> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedTeamId
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Narrowing Long to Int wraps ids outside the Int range.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpSavedTeamId: String
          _tmpSavedTeamId = _stmt.getText(_columnIndexOfSavedTeamId)
          val _tmpSavedOrgId: String
          _tmpSavedOrgId = _stmt.getText(_columnIndexOfSavedOrgId)
          _item = SavedTeamId(_tmpId,_tmpSavedTeamId,_tmpSavedOrgId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is released here on both the normal and the exception path.
        _stmt.close()
      }
    }
  }

  /**
   * teamId fills placeholder 1 and orgId fills placeholder 2; a pair that is not stored deletes
   * nothing.
   */
  public override fun removeSavedTeamId(teamId: String, orgId: String) {
    val _sql: String =
        "DELETE FROM saved_team_ids WHERE saved_team_id = ? AND saved_team_org_id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, teamId)
        _argIndex++
        _stmt.bindText(_argIndex, orgId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every team saved under this org in one write transaction.
   */
  public override fun removeSavedTeamIdsByOrgId(orgId: String) {
    val _sql: String = "DELETE FROM saved_team_ids WHERE saved_team_org_id = ?"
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
     * No type converters are needed, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
