package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * The same user id may appear once per org. A second row with the same pair is rejected or
 * replaces the old one, depending on the conflict strategy of the insert.
 */
@Entity(tableName = UserTable.TABLE_NAME,
        indices = [Index(value = [UserTable.COL_ID, UserTable.COL_ORG_ID], unique = true)])
/**
 * Leave id null on a new row so Room assigns it on insert. userMetadataAsJson builds a fresh
 * JSONObject on every access, and throws JSONException when the stored text is not valid JSON.
 */
data class User(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    @ColumnInfo(name = UserTable.COL_ID)
    val userId: String,

    @ColumnInfo(name = UserTable.COL_ORG_ID)
    val orgId: String,

    @ColumnInfo(name = UserTable.COL_DISPLAY_NAME)
    val displayName: String,

    @ColumnInfo(name = UserTable.COL_FIRST_NAME)
    val firstName: String?,

    @ColumnInfo(name = UserTable.COL_LAST_NAME)
    val lastName: String?,

    @ColumnInfo(name = UserTable.COL_AVATAR)
    val avatar: String?,

    @ColumnInfo(name = UserTable.COL_STATUS)
    val status: String?,

    @ColumnInfo(name = UserTable.COL_DND)
    val dnd: Boolean,

    @ColumnInfo(name = UserTable.COL_DND_TEXT)
    val dndText: String?,

    @ColumnInfo(name = UserTable.COL_USER_TYPE)
    val userType: Int = 0,

    @ColumnInfo(name = UserTable.COL_TITLE)
    val title: String?,

    @ColumnInfo(name = UserTable.COL_USERNAME)
    val userName: String?,

    @ColumnInfo(name = UserTable.COL_DEPARTMENT)
    val department: String?,

    @ColumnInfo(name = UserTable.COL_EMAILS)
    val email: String?,

    @ColumnInfo(name = UserTable.COL_PHONE_NUMBERS)
    val phoneNumbers: String?,

    @ColumnInfo(name = UserTable.COL_DND_AUTO_FORWARD_ID)
    val dndAutoForwardId: String?,

    @ColumnInfo(name = UserTable.COL_DISABLED_CAPABILITIES)
    val disabledCapabilities: String? = "[]",

    @ColumnInfo(name = UserTable.COL_USER_METADATA)
    val userMetadata: String?
) {
    /**
     * Parses the stored metadata; null when there is none.
     */
    val userMetadataAsJson: JSONObject?
        get() = if (userMetadata.isNullOrEmpty()) null else JSONObject(userMetadata)
}
