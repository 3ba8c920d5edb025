/*
 * Table and column names for the group-to-role entity, used by its annotations and unique index.
 */
package com.solmero.ttandroid.db.room.entity

object RoleOwnerToRoleTable {
    const val TABLE_NAME = "role_owner_to_role"
    const val ROLE_OWNER_GROUP_ID = "role_owner_group_id"
    const val ROLE_OWNER_ROLE_ID = "role_owner_role_id"
    const val ROLE_OWNER_ORG_ID = "role_owner_org_id"
}
