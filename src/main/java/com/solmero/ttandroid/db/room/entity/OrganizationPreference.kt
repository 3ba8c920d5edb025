/*
 * Room entity that stores one nullable string preference per organization, network and type. The
 * unique index on those three columns allows only one row for each combination, so a second insert
 * for the same combination conflicts unless the writer chooses a strategy such as replace.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solmero.ttandroid.db.room.entity.OrganizationPreferenceTable.COL_NETWORK
import com.solmero.ttandroid.db.room.entity.OrganizationPreferenceTable.COL_ORG_ID
import com.solmero.ttandroid.db.room.entity.OrganizationPreferenceTable.COL_TYPE
import com.solmero.ttandroid.db.room.entity.OrganizationPreferenceTable.COL_VALUE

/**
 * The id defaults to 0, which autoGenerate treats as unset, so Room assigns a new key on insert.
 */
@Entity(tableName = OrganizationPreferenceTable.TABLE_NAME, indices = [Index(value = [COL_ORG_ID, COL_NETWORK, COL_TYPE], unique = true)])
data class OrganizationPreference(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = COL_ORG_ID)
    val orgId: String,

    @ColumnInfo(name = COL_NETWORK)
    val network: String,

    @ColumnInfo(name = COL_TYPE)
    val type: String,

    @ColumnInfo(name = COL_VALUE)
    val value: String?
)
