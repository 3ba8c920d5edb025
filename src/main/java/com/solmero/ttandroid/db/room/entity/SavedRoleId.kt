package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one row per role id and org pair, so the same role id may be saved under
 * several orgs.
 */
@Entity(
    tableName = "saved_role_ids",
    indices = [Index(value = ["saved_role_id", "saved_role_org_id"], unique = true)]
)
data class SavedRoleId(
    @PrimaryKey(autoGenerate = true)
    val id: Int?=null,
    @ColumnInfo(name = "saved_role_id")
    val savedRoleId: String,
    @ColumnInfo(name = "saved_role_org_id")
    val savedOrgId: String
)
