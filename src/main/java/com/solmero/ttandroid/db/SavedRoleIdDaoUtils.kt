package com.solmero.ttandroid.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import kotlin.io.use

object SavedRoleIdDaoUtils {
    /**
     * Add single role to the saved roles table.
     *
     * @param db SupportDatabase instance, must be writable.
     * @param roleId The role id
     * @param orgId Organization id.
     * @return row id if successful, or else -1
     */
    fun addSavedRoleId(db: SupportSQLiteDatabase, roleId: String, orgId: String): Long {
        val cv = ContentValues().apply {
            put("saved_role_id", roleId)
            put("saved_role_org_id", orgId)
        }

        // With CONFLICT_IGNORE, a row that breaks a table constraint is skipped and -1 is returned
        // instead of an exception.
        return db.insert("saved_role_ids", SQLiteDatabase.CONFLICT_IGNORE, cv)
    }

    /**
     * Get the saved role ids by organization.
     *
     * @param db SupportDatabase instance.
     */
    fun getSavedRoleIds(db: SupportSQLiteDatabase): Map<String, Set<String>> {
        val query = SupportSQLiteQueryBuilder.builder("saved_role_ids")
                .create()
        // Rows are grouped by org id, and repeated role ids within an org collapse into one set
        // entry. Orgs without rows are absent, and an empty table gives an empty map. The cursor
        // is closed by use.
        return db.query(query).use { c ->
            mutableMapOf<String, MutableSet<String>>().apply {
                val roleIdPos = c.getColumnIndex("saved_role_id")
                val orgIdPos = c.getColumnIndex("saved_role_org_id")
                while (c.moveToNext()) {
                    val roleId = c.getString(roleIdPos)
                    val orgId = c.getString(orgIdPos)
                    getOrPut(orgId) { mutableSetOf() }.add(roleId)
                }
            }
        }
    }

    /**
     * Remove single role from the saved role table.
     *
     * @param db SupportDatabase instance, must be writable.
     * @param orgId The organization id.
     * @return the number of rows deleted.
     */
    fun removeSavedRoleId(db: SupportSQLiteDatabase, roleId: String, orgId: String): Int {
        // Both the role and the org must match, so the same role saved under another org is kept.
        val whereClause = "saved_role_id = ? \n                AND saved_role_org_id = ?"
        return db.delete("saved_role_ids", whereClause, arrayOf(roleId, orgId))
    }

    /**
     * Remove all the records in the table for a organization
     *
     * @param db SupportDatabase instance, must be writable.
     * @param orgId The organization id.
     * @return the number of rows deleted.
     */
    fun removeSavedRoleIdsByOrgId(db: SupportSQLiteDatabase, orgId: String): Int {
        // Deletes every saved role for the org; returns 0 when it has none.
        val whereClause = "saved_role_org_id = ?"
        return db.delete("saved_role_ids", whereClause, arrayOf(orgId))
    }
}
