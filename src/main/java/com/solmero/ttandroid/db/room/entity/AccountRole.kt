/*
 * Defines the Room table account_roles, holding a grantedRoles string per org; the unique index on
 * account_roles_org_id rejects a second row for the same org.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entity representing account permissions
 *
 * @param id key and machine generated
 * @param orgId identifying which org the role is part of
 * @param grantedRoles roles granted for the org
 */
@Entity(
    tableName = "account_roles",
    indices = [
        Index(value = ["account_roles_org_id"], unique = true)
    ]
)
/**
 * The id default of 0 lets Room generate the key on insert.
 */
data class AccountRole(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "account_roles_org_id")
    val orgId: String?,
    val grantedRoles: String
)
