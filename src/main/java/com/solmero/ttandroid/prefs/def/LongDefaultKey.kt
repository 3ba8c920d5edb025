/*
 * Long preference keys that carry only a default of zero and hold no key string of their own.
 */
package com.solmero.ttandroid.prefs.def

internal enum class LongDefaultKey(val defValue: Long = 0L) {
    TIMESTAMP_LOGIN
}
