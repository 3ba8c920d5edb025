/*
 * Room entity that links a group id to a role id within an organization.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solmero.ttandroid.db.room.entity.RoleOwnerToRoleTable.ROLE_OWNER_GROUP_ID
import com.solmero.ttandroid.db.room.entity.RoleOwnerToRoleTable.ROLE_OWNER_ORG_ID
import com.solmero.ttandroid.db.room.entity.RoleOwnerToRoleTable.ROLE_OWNER_ROLE_ID

/**
 * The unique index is on the group id alone, so each group maps to at most one role, while one
 * role can appear for many groups. A second insert for the same group conflicts.
 */
@Entity(tableName = RoleOwnerToRoleTable.TABLE_NAME, indices = [Index(value = [ROLE_OWNER_GROUP_ID], unique = true)])
data class RoleOwnerRole(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    @ColumnInfo(name = ROLE_OWNER_GROUP_ID)
    val groupId: String,

    @ColumnInfo(name = ROLE_OWNER_ROLE_ID)
    val roleId: String,

    @ColumnInfo(name = ROLE_OWNER_ORG_ID)
    val orgId: String
)
