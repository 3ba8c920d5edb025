/*
 * Row shape for queries that return a role id with its org id.
 */
package com.solmero.ttandroid.db.room

data class RoleIdAndOrgId(
    @androidx.room.ColumnInfo(name = "role_owner_role_id") val roleId: String,
    @androidx.room.ColumnInfo(name = "role_owner_org_id") val orgId: String,
)
