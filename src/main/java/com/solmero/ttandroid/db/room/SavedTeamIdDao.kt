/*
 * Declares the Room queries for the saved_team_ids table: an insert that ignores conflicting rows
 * and returns the row id, a full read, and deletes by team/org pair or by org.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmero.ttandroid.db.room.entity.SavedTeamId

@Dao
interface SavedTeamIdDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addSavedTeamId(savedTeamId: SavedTeamId): Long

    @Query("SELECT * FROM saved_team_ids")
    fun getAllSavedTeamIds(): List<SavedTeamId>

    /**
     * Both ids must match, so the same team id saved under another org is kept.
     */
    @Query("DELETE FROM saved_team_ids WHERE saved_team_id = :teamId AND saved_team_org_id = :orgId")
    fun removeSavedTeamId(teamId: String, orgId: String)

    @Query("DELETE FROM saved_team_ids WHERE saved_team_org_id = :orgId")
    fun removeSavedTeamIdsByOrgId(orgId: String)
}
