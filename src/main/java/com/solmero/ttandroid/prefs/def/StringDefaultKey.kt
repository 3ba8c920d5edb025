/*
 * String preference keys, each pairing a stored key string with a nullable default that is null
 * unless given.
 */
package com.solmero.ttandroid.prefs.def

internal enum class StringDefaultKey(val key: String, val defValue: String? = null) {
    REST_KEY("ttkey01"),
    ENCRYPTION_SALT("encryption_salt"),
    SELECTED_BASE_URL("selectedUrlAuthority")
}
