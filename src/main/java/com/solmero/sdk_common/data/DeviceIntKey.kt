/*
 * Lists the device-wide int settings for DeviceDataSaver by their stored key names. No entry
 * overrides the default, so each reads as 0 when nothing is stored.
 */
package com.solmero.sdk_common.data

/**
 * Values that don't change based on the user signed in, to be stored in sharedPreferences
 * Add keys as they become needed
 */
enum class DeviceIntKey(override val keyName: String, val defaultValue: Int = 0) : DeviceDataKey {
    REJECTION_VALUE(keyName = "rejected.counter"),
    LATEST_VERSION_CODE(keyName = "last.version.code"),

    NOTIFICATION_SYSTEM_VERSION(keyName = "notification_system_version"),
    DARK_MODE(keyName = "dark.mode"),
}
