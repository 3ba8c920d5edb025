/*
 * Implements RoleOwnerToRoleDao over Room's SQLite connection API. Every method runs inside
 * performBlocking, which hands the block a connection and waits for its result; the selects ask
 * for a read-only connection, while the insert and delete run in a write transaction. Each query
 * prepares its statement, binds arguments from index 1, steps through the rows and closes the
 * statement in finally, so a thrown error still releases it. The insert goes through one adapter
 * built in init and reused on every call.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.RoleOwnerRole

import kotlin.reflect.KClass

class RoleOwnerToRoleDao_Impl(
    __db: RoomDatabase,
) : RoleOwnerToRoleDao {
    /**
     * Database whose connections every method borrows through performBlocking.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfRoleOwnerRole: EntityInsertAdapter<RoleOwnerRole>

    init {
        this.__db = __db
        // Built once here. The adapter supplies the INSERT OR IGNORE text and binds one entity per
        // call, so the column order in createQuery must match bind indexes 1 to 4.
        this.__insertAdapterOfRoleOwnerRole = object : EntityInsertAdapter<RoleOwnerRole>() {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `role_owner_to_role` (`_id`,`role_owner_group_id`,`role_owner_role_id`,`role_owner_org_id`) VALUES (?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: RoleOwnerRole,
            ) {
                // A null id is bound as NULL rather than as a number; a present Int is widened to
                // Long for bindLong.
                val _tmpIdInternal: Int? = entity.id
                if (_tmpIdInternal == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpIdInternal.toLong())
                }
                statement.bindText(2, entity.groupId)
                statement.bindText(3, entity.roleId)
                statement.bindText(4, entity.orgId)
            }
        }
    }

    public override fun insert(roleOwnerRole: RoleOwnerRole): Long {
        // Not read-only and in a transaction, so the insert is written atomically; the adapter
        // returns the new row id.
        return performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRoleOwnerRole.insertAndReturnId(_connection, roleOwnerRole)
        }
    }

    public override fun getGroupIdForRoleId(roleId: String): String? {
        val _sql: String = """
            |
            |    SELECT role_owner_group_id 
            |    FROM role_owner_to_role 
            |    WHERE role_owner_role_id = ?
            |    
            """.trimMargin()
        // Read-only and outside a transaction, since this only selects.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, roleId)
                val _result: String?
                if (_stmt.step()) {
                    val _tmpOrNull: String?
                    if (_stmt.isNull(0)) {
                        _tmpOrNull = null
                    } else {
                        _tmpOrNull = _stmt.getText(0)
                    }
                    _result = _tmpOrNull
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAllRoleIdAndOrgId(): List<RoleIdAndOrgId> {
        val _sql: String = """
            |
            |    SELECT role_owner_role_id, role_owner_org_id 
            |    FROM role_owner_to_role
            |    
            """.trimMargin()
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indexes are looked up by name once, before the loop, and throw if the
                // result lacks either column.
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_owner_role_id")
                val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "role_owner_org_id")
                val _result: MutableList<RoleIdAndOrgId> = mutableListOf()
                // Each step() turns one row into a pair. An empty table gives an empty list, and
                // getText is read without a null check because both fields are non-null.
                while (_stmt.step()) {
                    val _item: RoleIdAndOrgId
                    val _tmpRoleId: String
                    _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
                    val _tmpOrgId: String
                    _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
                    _item = RoleIdAndOrgId(_tmpRoleId, _tmpOrgId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteByGroupId(groupId: String): Int {
        val _sql: String = "DELETE FROM role_owner_to_role WHERE role_owner_group_id = ?"
        // Runs as a write transaction; the single step() executes the DELETE.
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                // Counts the rows changed by the last statement on this connection, so two rows
                // sharing the group give 2, and an unknown group gives 0.
                val _result: Int = getTotalChangedRows(_connection)
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed, since every bound column is text or an integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
