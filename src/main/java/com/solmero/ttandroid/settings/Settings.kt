/*
 * Groups UserSetting and UserPreference keys by the type of value each one holds, as read-only
 * EnumSets that iterate in enum declaration order. Keys in no set, such as AVATAR_DATA and
 * AVATAR_MIME_TYPE, have no value type here.
 */
package com.solmero.ttandroid.settings

import java.util.Collections
import java.util.EnumSet
import kotlin.jvm.JvmField

object Settings {
    @JvmField
    val BOOLEAN_ACCOUNT_SETTINGS: Set<UserSetting> = Collections.unmodifiableSet(
            EnumSet.of(UserSetting.NOTIF_FLAG,
                    UserSetting.VIBRATE_FLAG,
                    UserSetting.DND,
                    UserSetting.VERIFIED)
    )
    /**
     * EMAILS and PHONES count as strings here, even though each may hold several values.
     */
    @JvmField
    val STRING_ACCOUNT_SETTINGS: Set<UserSetting> = Collections.unmodifiableSet(
            EnumSet.of(UserSetting.STATUS,
                    UserSetting.FIRST_NAME,
                    UserSetting.LAST_NAME,
                    UserSetting.DISPLAY_NAME,
                    UserSetting.USERNAME,
                    UserSetting.RINGTONE,
                    UserSetting.AVATAR_URL,
                    UserSetting.DND_TEXT,
                    UserSetting.DISTINGUISHED_NAME,
                    UserSetting.EMAILS,
                    UserSetting.PHONES,
                    UserSetting.CONTACTS_ORG_DISABLED,
                    UserSetting.DISABLED_CAPABILITIES)
    )
    @JvmField
    val STRING_USER_PREFERENCES: Set<UserPreference> = Collections.unmodifiableSet(
            EnumSet.of(UserPreference.QUICK_REPLIES)
    )
    /**
     * This set is empty: no account setting is integer-valued, so every membership check returns
     * false.
     */
    @JvmField
    val INTEGER_ACCOUNT_SETTINGS: Set<UserSetting> = Collections.unmodifiableSet(
            EnumSet.noneOf(UserSetting::class.java)
    )
}
