/*
 * Lists the device-wide string settings that DeviceDataSaver stores under these key names. The
 * keys carry no default, so reading an unset key returns null unless the caller passes a fallback.
 */
package com.solmero.sdk_common.data

/**
 * Values that don't change based on the user signed in, to be stored in sharedPreferences
 * Add keys as they become needed
 */
enum class DeviceStringKey(override val keyName: String) : DeviceDataKey {
    SELECTED_SERVER(keyName = "selectedServer"),
    LAST_LOGGED_IN_ORG(keyName = "last.logged.in.org"),
    SAVED_USERNAME(keyName = "saved.username"),
    LD_SELECTED_ORG(keyName = "ld.selected.orgs"),
    LD_REPRESENTATIVE_ORG(keyName = "ld.representative.org"),
    LD_SELECTED_USER(keyName = "ld.selected.user"),
    EPIC_DEEPLINK_PREFERENCE(keyName = "epic.deeplink.preference"),
}
