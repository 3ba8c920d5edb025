/*
 * Boolean per-user preference keys, each pairing a stored key string with a default that is false
 * unless given.
 */
package com.solmero.ttandroid.prefs.user

internal enum class BooleanUserKey(val key: String, val defValue: Boolean = false) {
    HIBERNATE_STATUS("hibernate_status")

}
