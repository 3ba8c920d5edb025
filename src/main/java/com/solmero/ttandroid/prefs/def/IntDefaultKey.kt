/*
 * Integer preference keys, each pairing a stored key string with a default of zero.
 */
package com.solmero.ttandroid.prefs.def

internal enum class IntDefaultKey(val key: String, val defValue: Int = 0) {
    DATABASE_CONTENT_VERSION("databaseContentVersion")
}
