/*
 * Room queries over role_owner_to_role, which ties a role id and org id to a group id: rows are
 * inserted singly, looked up by role, listed as pairs and deleted per group.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solmero.ttandroid.db.room.entity.RoleOwnerRole

@Dao
interface RoleOwnerToRoleDao {
    /**
     * A conflicting row is skipped, and -1 comes back instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(roleOwnerRole: RoleOwnerRole): Long

    @Query(
        """
    SELECT role_owner_group_id 
    FROM role_owner_to_role 
    WHERE role_owner_role_id = :roleId
    """,
    )
    /**
     * Null when no row matches.
     */
    fun getGroupIdForRoleId(roleId: String): String?

    @Query(
        """
    SELECT role_owner_role_id, role_owner_org_id 
    FROM role_owner_to_role
    """,
    )
    fun getAllRoleIdAndOrgId(): List<RoleIdAndOrgId>

    @Query("DELETE FROM role_owner_to_role WHERE role_owner_group_id = :groupId")
    fun deleteByGroupId(groupId: String): Int
}
