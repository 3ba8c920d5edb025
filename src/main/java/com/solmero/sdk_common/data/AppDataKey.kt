/*
 * Names the boolean settings that AppDataSaver persists, pairing each stored key name with the
 * value read when nothing is stored.
 */
package com.solmero.sdk_common.data

/**
 * Key names for values that get persisted
 * Make sure you don't accidentally use the same keyName for different values.
 */
enum class AppDataKey(val keyName: String, val defaultValue: Boolean) {
    BACKGROUND_SERVICE(keyName = "bgServiceEnabled", defaultValue = true),
    WAKE_LOCK(keyName = "wakeLockEnabled", defaultValue = false),
}
