/*
 * Holds one shared string constant, used as a name prefix.
 */
package com.solmero.ttandroid.storage.datastore

object SharedPrefsConstants {
	const val TT_PREFS_PREFIX = "solmero_"
}
