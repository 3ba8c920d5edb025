/*
 * Holds the roster table name and its column names as compile-time constants for the Roster
 * entity's annotations.
 */
package com.solmero.ttandroid.db.room.entity

object RosterTable {
    const val TABLE_NAME = "roster"
    const val COL_ID = "roster_id"
    const val COL_DISPLAY_NAME = "display_name"
    const val COL_AVATAR_URL = "avatar_url"
    const val COL_TYPE = "type"
    /**
     * Roster's unique index spells this name and COL_ID as literal strings, so renaming either
     * here means editing that index too.
     */
    const val COL_ORG_ID = "roster_org_id"
    const val COL_LATEST_MESSAGE_ID = "latest_message_id"
    const val COL_UNREAD_COUNT = "unread_count"
    const val COL_MUTE_EXPIRES_AT = "mute_expires_at"
    const val COL_TT_METADATA = "ttmetadata"
}
