package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on team id and org id blocks duplicate pairs but lets one team id repeat across
 * orgs.
 */
@Entity(
    tableName = "saved_team_ids",
    indices = [Index(value = ["saved_team_id", "saved_team_org_id"], unique = true)]
)
data class SavedTeamId(
    @PrimaryKey(autoGenerate = true)
    val id: Int?=null,
    @ColumnInfo(name = "saved_team_id")
    val savedTeamId: String,
    @ColumnInfo(name = "saved_team_org_id")
    val savedOrgId: String
)
