/*
 * Boolean preference keys, each pairing a stored key string with a default that is false unless
 * given.
 */
package com.solmero.ttandroid.prefs.def

internal enum class BooleanDefaultKey(val key: String, val defValue: Boolean = false) {
    FIRST_TIME_INIT("firstTimeInit"),
    IS_UPGRADED_TO_SQL_4("isUpgradedToSQL4")

}
