/*
 * Implements AccountRolesDao on a RoomDatabase by binding and reading statements directly. Writes
 * go through one insert adapter built in init, whose INSERT OR REPLACE swaps out a conflicting
 * row. Reads prepare a statement and map each row to an AccountRole by column index. The statement
 * is closed in a finally block. Both paths run through performBlocking on a connection taken from
 * __db.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.AccountRole

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
        "REDUNDANT_PROJECTION")
public class AccountRolesDao_Impl(
  __db: RoomDatabase,
) : AccountRolesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAccountRole: EntityInsertAdapter<AccountRole>
  init {
    this.__db = __db
    this.__insertAdapterOfAccountRole = object : EntityInsertAdapter<AccountRole>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, id 0
      // inserts a new row, while id 5 replaces row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `account_roles` (`_id`,`account_roles_org_id`,`account_roles_granted_roles`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(
        statement: SQLiteStatement,
        entity: AccountRole,
      ) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpOrgId: String? = entity.orgId
        // orgId is nullable, so NULL is bound explicitly. grantedRoles is non-null and is bound as
        // text directly.
        if (_tmpOrgId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpOrgId)
        }
        statement.bindText(3, entity.grantedRoles)
      }
    }
  }

  /**
   * Runs as a write, not read-only, inside a transaction.
   */
  public override fun replaceAccountRole(accountRole: AccountRole): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAccountRole.insert(_connection, accountRole)
  }

  public override fun getAllAccountRoles(): List<AccountRole> {
    val _sql: String = "SELECT * FROM account_roles"
    // Runs as a read-only call without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop. A missing column throws
        // instead of reading the wrong position.
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "account_roles_org_id")
        val _columnIndexOfGrantedRoles: Int = getColumnIndexOrThrow(_stmt,
            "account_roles_granted_roles")
        val _result: MutableList<AccountRole> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccountRole
          val _tmpRoleId: Int
          // _id is read as a Long and narrowed to Int.
          _tmpRoleId = _stmt.getLong(_columnIndexOfRoleId).toInt()
          val _tmpOrgId: String?
          if (_stmt.isNull(_columnIndexOfOrgId)) {
            _tmpOrgId = null
          } else {
            _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          }
          val _tmpGrantedRoles: String
          _tmpGrantedRoles = _stmt.getText(_columnIndexOfGrantedRoles)
          _item = AccountRole(_tmpRoleId,_tmpOrgId,_tmpGrantedRoles)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to an Int or a String without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
