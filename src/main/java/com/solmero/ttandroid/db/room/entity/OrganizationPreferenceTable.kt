/*
 * Table and column names for the organization preference entity, used by its annotations and
 * index.
 */
package com.solmero.ttandroid.db.room.entity

object OrganizationPreferenceTable {
    const val TABLE_NAME = "user_org_preferences"
    const val COL_ORG_ID = "org_preference_org_id"
    const val COL_NETWORK = "org_preference_network"
    const val COL_TYPE = "org_preference_type"
    const val COL_VALUE = "org_preference_value"
}
