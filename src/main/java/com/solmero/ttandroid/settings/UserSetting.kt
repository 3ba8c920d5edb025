package com.solmero.ttandroid.settings

/**
 * Settings puts each key in at most one typed set; AVATAR_DATA and AVATAR_MIME_TYPE are in none.
 */
enum class UserSetting {
    /**
     * User account status.
     */
    STATUS,

    /**
     * User first name.
     */
    FIRST_NAME,

    /**
     * User last name.
     */
    LAST_NAME,

    /**
     * User display name.
     */
    DISPLAY_NAME,

    /**
     * User username.
     */
    USERNAME,

    /**
     * Avatar URL.
     */
    AVATAR_URL,

    /**
     * Avatar data.
     */
    AVATAR_DATA,

    /**
     * Avatar MIME type.
     */
    AVATAR_MIME_TYPE,

    /**
     * Notifications flag.
     */
    NOTIF_FLAG,

    /**
     * Ringtone.
     */
    RINGTONE,

    /**
     * Vibrate flag.
     */
    VIBRATE_FLAG,

    /**
     * DND flag.
     */
    DND,

    /**
     * DND text string.
     */
    DND_TEXT,

    /**
     * Verified flag.
     */
    VERIFIED,

    /**
     * User distinguished name.
     */
    DISTINGUISHED_NAME,

    /**
     * User email address(es).
     */
    EMAILS,

    /**
     * User phone number(s).
     */
    PHONES,

    /**
     * Listed in Settings.STRING_ACCOUNT_SETTINGS, not among the boolean settings.
     */
    CONTACTS_ORG_DISABLED,

    /**
     * Disabled account capabilities.
     */
    DISABLED_CAPABILITIES
}
