package com.solmero.sdk_common.data

/**
 * This is the type for keys you can use with [DeviceDataSaver], so there is static type checking that you're always
 * retrieving the correct type.  This is an interface so you can add to the types in different gradle
 * modules.  The best way to do this is to expand the actual [DeviceDataKey] you need, such as the enum
 * [DeviceBooleanKey].
 *
 * Make sure the [keyName] is unique. If not, the value will get overwritten.
 */
interface DeviceDataKey {
    /** This is the name of the key used when saving the value to the Shared Prefs*/
    val keyName: String
}
