/*
 * Room entity that stores one setting per organization and type, together with the setting's
 * value, its source, and whether it is locked.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solmero.ttandroid.db.room.entity.OrganizationSettingTable.COL_IS_LOCKED
import com.solmero.ttandroid.db.room.entity.OrganizationSettingTable.COL_ORG_ID
import com.solmero.ttandroid.db.room.entity.OrganizationSettingTable.COL_SOURCE
import com.solmero.ttandroid.db.room.entity.OrganizationSettingTable.COL_TYPE
import com.solmero.ttandroid.db.room.entity.OrganizationSettingTable.COL_VALUE

/**
 * The unique index covers only the organization and type, so network plays no part here, unlike in
 * preferences. A null id makes Room generate the key on insert, and a second row for the same pair
 * conflicts.
 */
@Entity(tableName = OrganizationSettingTable.TABLE_NAME, indices = [Index(value = [COL_ORG_ID, COL_TYPE], unique = true)])
data class OrganizationSetting(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    @ColumnInfo(name = COL_ORG_ID)
    val orgId: String,

    @ColumnInfo(name = COL_TYPE)
    val type: String,

    @ColumnInfo(name = COL_VALUE)
    val value: String?,

    @ColumnInfo(name = COL_SOURCE)
    val source: String,

    @ColumnInfo(name = COL_IS_LOCKED)
    val isLocked: Boolean
)
