/*
 * Table and column names for the organization setting entity, used by its column annotations and
 * unique index.
 */
package com.solmero.ttandroid.db.room.entity

object OrganizationSettingTable {
    const val TABLE_NAME = "user_org_settings"
    const val COL_ORG_ID = "org_setting_org_id"
    const val COL_TYPE = "org_setting_type"
    const val COL_VALUE = "org_setting_value"
    const val COL_SOURCE = "org_setting_source"
    const val COL_IS_LOCKED = "org_setting_locked"
}
