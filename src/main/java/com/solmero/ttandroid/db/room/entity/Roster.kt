package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * The unique index on roster id plus org id lets a roster id appear once per org, while different
 * orgs may share it.
 */
@Entity(
    tableName = RosterTable.TABLE_NAME,
    indices = [Index(value = ["roster_id", "roster_org_id"], unique = true)]
)
data class Roster(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = RosterTable.COL_ID) val rosterId: String,
    @ColumnInfo(name = RosterTable.COL_DISPLAY_NAME) val displayName: String,
    @ColumnInfo(name = RosterTable.COL_AVATAR_URL) val avatarUrl: String?,
    @ColumnInfo(name = RosterTable.COL_TYPE) val type: String,
    @ColumnInfo(name = RosterTable.COL_ORG_ID) val orgId: String = "UpM28mnfW65vJkbqEATtKvxm",
    @ColumnInfo(name = RosterTable.COL_LATEST_MESSAGE_ID) val latestMessageId: String?,
    @ColumnInfo(name = RosterTable.COL_UNREAD_COUNT) val unreadCount: Int = 0,
    @ColumnInfo(name = RosterTable.COL_MUTE_EXPIRES_AT) val muteExpiresAt: Long = 0L,
    @ColumnInfo(name = RosterTable.COL_TT_METADATA) val ttMetadata: String?
) {
    fun getTtMetadataAsJson(): JSONObject? {
        val metadata = ttMetadata
        // Null and empty text both return null. Non-empty text that is not valid JSON makes the
        // JSONObject constructor throw JSONException.
        if (!metadata.isNullOrEmpty()) {
            return JSONObject(metadata)
        }
        return null
    }
}
