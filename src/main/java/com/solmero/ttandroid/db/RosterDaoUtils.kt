/*
 * Keeps the roster, user, message, reaction and user_group tables consistent through raw SQL and
 * DAO calls. Deleting a roster entry also deletes its dependent rows: messages and reactions, and
 * for groups the membership rows and group message statuses. updateUser writes the shared user
 * columns to every org row, then writes the org-specific row and inserts it if none matched, then
 * copies the changes into roster. The helpers take either the Room DB wrapper or a
 * SupportSQLiteDatabase.
 */
package com.solmero.ttandroid.db

import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.UserContractExtensions
import com.solmero.ttandroid.db.room.DB

/** Utility methods for the Roster */
object RosterDaoUtils {
    /**
     * Deletes a RosterEntry, along with associated messages and reactions.
     * If the RosterEntry refers to a group, it also deletes the user_group rows relating to the RosterEntry.
     * @return whether the RosterEntry was deleted or not.
     */
    fun deleteRosterEntry(db: DB, rosterId: String, rosterOrgId: String, entityType: String): Boolean {
        val sqliteDb = db.openHelper.writableDatabase
        // delete returns the number of rows removed. The match is on both id and org, so an entry
        // with the same roster id in another org stays.
        val rostersDeleted = sqliteDb.delete(
            "roster", """            roster_id = ?
            AND roster_org_id = ? """, arrayOf(rosterId, rosterOrgId)
        )

        // Messages and reactions are deleted even when no roster row matched, so leftover rows for
        // that id and org are still cleared.
        MessageDaoUtils.deleteMessages(sqliteDb, rosterId, rosterOrgId)

        db.reactionDao().deleteReactionsByRosterEntry(rosterId, rosterOrgId)

        // Only group entities have membership rows and per-member message statuses. user_group is
        // matched on group_id alone, so memberships for that id are removed in every org.
        if ("solmero:entity:group" == entityType) {
            sqliteDb.delete("user_group", "group_id = ?", arrayOf(rosterId))
            MessageDaoUtils.deleteAllGroupMessageStatuses(sqliteDb, rosterId, rosterOrgId)
        }

        // The result is true only if at least one roster row was removed. The dependent deletions
        // have no effect on it.
        return rostersDeleted != 0
    }

    fun fetchRosterEntry(db: DB, rosterId: String, rosterOrgId: String): RosterEntry? {
        val dbRoster = db.rosterDao().getRosterEntry(rosterId, rosterOrgId)
        // Returns null when no row exists for that id and org pair.
        return if (dbRoster != null) RosterEntry.toRosterEntry(dbRoster, null, db) else null
    }

    /**
     * Get my user ID associated with this group. This is usually my own
     * real userId, but may be a proxy userId if using proxy.
     */
    @Deprecated("We should use RosterEntryExtensions.myParticipantIds instead. " +
            "This allows the loaded Group to be reused, and supports all RosterEntry types")
    /**
     * For a group whose map is {me -> {p1, p2}} this returns {p1, p2}. With no mapping it returns
     * {me}. An unknown group gives an empty set.
     */
    fun getMyIdsForGroup(db: DB, groupId: String, myUserId: String): Set<String> {
        return (DBDaoUtils.getGroup(db, groupId)?.let { group ->
            group.userToProxyMap[myUserId] ?: setOf(myUserId)
        }) ?: emptySet()
    }

    /**
     * Get a set of roster ids based on the provided type and parameters
     * @return a set of roster entry ids
     */
    fun getRosterIdsForType(
        db: SupportSQLiteDatabase,
        orgId: String,
        type: String,
        featureService:String,
        metaType:String

    ): MutableSet<String> {

        var query = """SELECT roster_id
            FROM roster
            WHERE roster_org_id =?
            AND type =?
            AND ttmetadata LIKE ?
            AND ttmetadata LIKE ?"""

        // The metadata filters are substring matches on the stored JSON text. For example,
        // featureService "x" gives the pattern %"feature_service":"x"%. A match therefore depends
        // on the exact key quoting and on there being no space after the colon.
        val selectionArgs = arrayOf(
            orgId,
            type,
            "%\"feature_service\":\"$featureService\"%".trimIndent(),
            "%\"meta_type\":\"$metaType\"%".trimIndent())


        // use closes the cursor even if reading throws. Because the result is a set, duplicate ids
        // collapse to one.
        return db.query(query, selectionArgs).use { cursor ->
            val roster = mutableSetOf<String>()
            val rosterEntryColIdx = cursor.getColumnIndexOrThrow("roster_id")

            while (cursor.moveToNext()) {
                roster.add(cursor.getString(rosterEntryColIdx))
            }
            roster
        }

    }

    fun insertUser(db: SupportSQLiteDatabase, user: User): Long {
        // With CONFLICT_IGNORE, an existing row with a conflicting key is kept unchanged and
        // nothing is inserted.
        return db.insert("user", SQLiteDatabase.CONFLICT_IGNORE, UserContractExtensions.userContentValues(user))
    }

    /**
     * Updates a user entry in the user and roster tables. If there is no entry of the user
     * with the given userId and orgId, inserts one.
     */
    fun updateUser(db: SupportSQLiteDatabase, user: User) {

        // This first pass writes the common values to every row with this user id, whatever its
        // org.
        db.update(
            "user",
            SQLiteDatabase.CONFLICT_IGNORE,
            UserContractExtensions.commonContentValues(user),
            "user_id = ?",
            arrayOf(user.id)
        )

        // This second pass writes the org-specific values only to this org's row. Its changed-row
        // count decides whether an insert follows.
        val userUpdated = db.update(
            "user",
            SQLiteDatabase.CONFLICT_IGNORE,
            UserContractExtensions.orgContentValues(user),
            "user_id = ? AND user_org_id = ?",
            arrayOf(user.id, user.orgId)
        )

        // A count of zero means no row matched this user and org, so insertUser adds one.
        if (userUpdated == 0) {
            insertUser(db, user)
        }

        // Only roster_id is matched here, so roster rows with the user's id are updated in every
        // org.
        db.update(
            "roster",
            SQLiteDatabase.CONFLICT_IGNORE,
            UserContractExtensions.rosterEntryUpdateContentValues(user),
            "roster_id = ?",
            arrayOf(user.id)
        )

    }
}
