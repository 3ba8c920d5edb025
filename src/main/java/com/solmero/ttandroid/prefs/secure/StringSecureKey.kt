/*
 * String keys grouped under the secure package, each pairing a stored key string with a nullable
 * default that is null unless given.
 */
package com.solmero.ttandroid.prefs.secure

internal enum class StringSecureKey(
    val key: String,
    val defValue: String? = null
) {
    REST_SECRET("ttkey02"),
    USER_RESOURCE("ttkey03"),
    USER_TOKEN("ttkey04"),
    APP_PIN("ttkey05"),
    ACCOUNT_ID("ttaccountid")
}
