package com.solmero.ttandroid.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import kotlin.io.use

object SavedTeamIdDaoUtils {
    /**
     * Add single team to the saved teams table.
     *
     * @param db SupportDatabase instance, must be writable.
     * @param teamId The team id
     * @param orgId Organization id.
     * @return row id if successful, or else -1
     */
    fun addSavedTeamId(db: SupportSQLiteDatabase, teamId: String, orgId: String): Long {
        val cv = ContentValues().apply {
            put("saved_team_id", teamId)
            put("saved_team_org_id", orgId)
        }

        // With CONFLICT_IGNORE, a row that breaks a table constraint is skipped and -1 is returned
        // instead of an exception.
        return db.insert("saved_team_ids", SQLiteDatabase.CONFLICT_IGNORE, cv)
    }

    /**
     * Get the saved team ids by organization.
     *
     * @param db SupportDatabase instance.
     */
    fun getSavedTeamIds(db: SupportSQLiteDatabase): Map<String, Set<String>> {
        val query = SupportSQLiteQueryBuilder.builder("saved_team_ids")
                .create()
        // Rows are grouped by org id, and repeated team ids within an org collapse into one set
        // entry. Orgs without rows are absent, and an empty table gives an empty map. The cursor
        // is closed by use.
        return db.query(query).use { c ->
            mutableMapOf<String, MutableSet<String>>().apply {
                val teamIdPos = c.getColumnIndex("saved_team_id")
                val orgIdPos = c.getColumnIndex("saved_team_org_id")
                while (c.moveToNext()) {
                    val teamId = c.getString(teamIdPos)
                    val orgId = c.getString(orgIdPos)
                    getOrPut(orgId) { mutableSetOf() }.add(teamId)
                }
            }
        }
    }

    /**
     * Remove single team from the saved teams table.
     *
     * @param db SupportDatabase instance, must be writable.
     * @param orgId The organization id.
     * @return the number of rows deleted.
     */
    fun removeSavedTeamId(db: SupportSQLiteDatabase, teamId: String, orgId: String): Int {
        // Both the team and the org must match, so the same team saved under another org is kept.
        val whereClause = "saved_team_id = ? \n                AND saved_team_org_id = ?"
        return db.delete("saved_team_ids", whereClause, arrayOf(teamId, orgId))
    }

    /**
     * Remove all the records in the table for a organization
     *
     * @param db SupportDatabase instance, must be writable.
     * @param orgId The organization id.
     * @return the number of rows deleted.
     */
    fun removeSavedTeamIdsByOrgId(db: SupportSQLiteDatabase, orgId: String): Int {
        // Deletes every saved team for the org; returns 0 when it has none.
        val whereClause = "saved_team_org_id = ?"
        return db.delete("saved_team_ids", whereClause, arrayOf(orgId))
    }
}
