/*
 * Holds the table and column names used by the User entity's annotations, which is why each must
 * be a compile-time const.
 */
package com.solmero.ttandroid.db.room.entity

object UserTable {
    /**
     * Changing any of these names changes the stored schema, so existing databases need a Room
     * migration.
     */
    const val TABLE_NAME = "user"

    const val COL_ID = "user_id"
    const val COL_ORG_ID = "user_org_id"
    const val COL_DISPLAY_NAME = "user_display_name"
    const val COL_FIRST_NAME = "user_first_name"
    const val COL_LAST_NAME = "user_last_name"
    const val COL_AVATAR = "user_avatar"
    const val COL_STATUS = "user_status"
    const val COL_DND = "dnd"
    const val COL_DND_TEXT = "dnd_text"
    const val COL_USER_TYPE = "user_type"
    const val COL_TITLE = "title"
    const val COL_USERNAME = "username"
    const val COL_DEPARTMENT = "department"
    const val COL_EMAILS = "emails"
    const val COL_PHONE_NUMBERS = "phone_numbers"
    const val COL_DND_AUTO_FORWARD_ID = "dnd_auto_forward_id"
    const val COL_DISABLED_CAPABILITIES = "disabled_capabilities"
    const val COL_USER_METADATA = "usermetadata"
}
