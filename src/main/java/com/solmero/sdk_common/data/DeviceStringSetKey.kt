/*
 * Lists the device-wide string-set settings for DeviceDataSaver. An unset key reads as null unless
 * a fallback is passed.
 */
package com.solmero.sdk_common.data

/**
 * Values that don't change based on the user signed in, to be stored in sharedPreferences
 * Add keys as they become needed
 */
enum class DeviceStringSetKey(override val keyName: String) : DeviceDataKey {
    LD_ORGS(keyName = "ld.orgs"),
    LD_USERS(keyName = "ld.users"),
}
