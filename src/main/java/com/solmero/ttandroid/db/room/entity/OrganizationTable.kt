/*
 * Table and column names for stored organization records. They cover the name, EULA and
 * pending-approval state, many feature and media flags, an unread counter, and members. Each
 * string is the stored column name as written, so changing one renames a column.
 */
package com.solmero.ttandroid.db.room.entity

object OrganizationTable {
    const val TABLE_NAME = "user_org"
    const val COL_ID = "org_id"
    const val COL_ORG_NAME = "org_name"
    /**
     * The EULA flag and the EULA text are stored in separate columns.
     */
    const val COL_EULA = "eula"
    /**
     * Admin approval, the general pending state and the pending email are three distinct columns.
     */
    const val COL_PENDING_ADMIN = "pending_admin_approval"
    const val COL_PENDING = "pending"
    const val COL_PENDING_EMAIL = "pending_email"
    const val COL_EULA_CONTENT = "eula_content"
    const val COL_NETWORK_SETTINGS = "org_network_settings"
    const val COL_PERSONA_MANAGEMENT = "persona_management"
    const val COL_PATIENT_CARE_ENABLED = "patient_care_enabled"
    const val COL_CLICK_TO_CALL_PHONE_LABEL = "click_to_call_phone_label"
    /**
     * The stored column is named click_to_call, which differs from this constant's name, so code
     * should refer to the constant rather than a name derived from it.
     */
    const val COL_CLICK_TO_CALL_PROXY_NUMBER = "click_to_call"
    const val COL_PATIENT_FILES_DISABLED = "patient_files_disabled"
    const val COL_PATIENT_GALLERY_DISABLED = "patient_gallery_disabled"
    const val COL_FILES_DISABLED = "files_disabled"
    const val COL_GALLERY_DISABLED = "gallery_disabled"
    const val COL_VIDEO_ENABLED = "video_enabled"
    const val COL_VOIP_ENABLED = "voip_enabled"
    const val COL_CALENDAR_ENABLED = "calendar_enabled"
    const val COL_PAID = "paid"
    const val COL_ROOMS_ENABLED = "rooms_enabled"
    const val COL_DISABLE_DISPLAY_NAME_EDITING = "disable_display_name_editing"
    const val COL_PATIENT_VIDEO_TTL = "patient_video_ttl"
    /**
     * Like the id and network settings columns, this one carries an org_ prefix, while most
     * columns have none.
     */
    const val COL_UNREAD_COUNT = "org_unread_count"
    const val COL_SMS_ENABLED_SCHEDULE_MESSAGE = "sms_enabled_schedule_message"
    const val COL_LINK_PREVIEW_DISABLED = "link_preview_disabled"
    const val COL_EMOJI_REACTIONS = "emoji_reactions"
    const val COL_MENTIONS = "mentions"
    const val COL_MEMBERS = "members"
    const val COL_ROLES_ENABLED = "roles_enabled"
    const val COL_ROLES_ESCALATION_ENABLED = "roles_escalation_enabled"
    const val COL_DND_AUTO_FORWARD = "dnd_auto_forward"
    const val COL_ALERTS_ENABLED = "alerts_enabled"
    const val COL_GROUP_VIDEO_ENABLED = "group_video_enabled"
    const val COL_GROUP_AUDIO_ENABLED = "group_audio_enabled"
    const val COL_ROLE_TRANSITION = "role_transition"
    const val COL_PRESERVE_GROUP_CONVERSATION = "preserve_group_conversation"
}
