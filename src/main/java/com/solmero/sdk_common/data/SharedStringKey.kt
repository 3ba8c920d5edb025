/*
 * Enumerates string settings, which carry no default, so SharedDataSaver.get returns null for them
 * unless a default is passed.
 */
package com.solmero.sdk_common.data

enum class SharedStringKey(
    override val keyName: String
) : SharedDataKey {
    LAST_USER_TOKEN("last_user_token"),
    LAST_ORGANIZATION_TOKEN("last_org_token_data_key"),
    SKIN_TONE("skin_tone"),

    DEBUG_HIBERNATE_ACCOUNT_AT_RELAUNCH("debug_hibernate_account_at_relaunch"),

    DEBUG_DURESS_ALERT_RECIPIENT("debug_duress_alert_recipient")
}
