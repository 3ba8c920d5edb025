/*
 * Lists the device-wide long settings for DeviceDataSaver. These keys carry no default, so
 * DeviceDataSaver.get falls back to 0 unless given another value.
 */
package com.solmero.sdk_common.data

/**
 * Values that don't change based on the user signed in, to be stored in sharedPreferences
 * Add keys as they become needed
 */
enum class DeviceLongKey(override val keyName: String) : DeviceDataKey {
    LAST_UPDATE_SHOWN_TIMESTAMP(keyName = "last.update.shown"),
    LAST_TIME_CHECKED_PROVIDER_UPDATE(keyName = "last.time.checked.provider.update"),
}
