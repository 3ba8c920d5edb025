/*
 * Declares the Room data-access interface for saved_role_ids rows, each keyed by a role id and an
 * org id. Inserts that would conflict are skipped and return -1. Deletes remove either one id/org
 * pair or every row for an org.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmero.ttandroid.db.room.entity.SavedRoleId

@Dao
interface SavedRoleIdDao {
  @Query("SELECT * FROM saved_role_ids")
  fun getAllSavedRoleIds(): List<SavedRoleId>

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun addSavedRoleId(savedRoleId: SavedRoleId): Long

  @Query("DELETE FROM saved_role_ids WHERE saved_role_id = :roleId AND saved_role_org_id = :orgId")
  fun removeSavedRoleId(roleId: String, orgId: String)

  @Query("DELETE FROM saved_role_ids WHERE saved_role_org_id = :orgId")
  fun removeSavedRoleIdsByOrgId(orgId: String)
}
