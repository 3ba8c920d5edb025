/*
 * Reads every row of role_owner_to_role and groups the role IDs by org ID.
 */
package com.solmero.ttandroid.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder

object RoleDaoUtils {

  fun getRoleOwnerRoleIds(db: SupportSQLiteDatabase): Map<String, Set<String>> {
    val projection = arrayOf("role_owner_role_id", "role_owner_org_id")
    db.query(
        SupportSQLiteQueryBuilder.builder("role_owner_to_role")
            .columns(projection)
            .create(),
    ).use { cursor ->
      val roleMap = mutableMapOf<String, MutableSet<String>>()
      val roleIdIndex = cursor.getColumnIndexOrThrow("role_owner_role_id")
      val orgIdIndex = cursor.getColumnIndexOrThrow("role_owner_org_id")
      // Duplicate pairs collapse in the set. For example, rows (r1, o1), (r2, o1) and (r1, o1)
      // give {o1: {r1, r2}}. An empty table yields an empty map.
      while (cursor.moveToNext()) {
        val roleId = cursor.getString(roleIdIndex)
        val orgId = cursor.getString(orgIdIndex)
        // add role ID to the org's role ID set
        roleMap[orgId]?.add(roleId) ?: run { roleMap[orgId] = mutableSetOf(roleId) }
      }
      return roleMap
    }
  }
}
