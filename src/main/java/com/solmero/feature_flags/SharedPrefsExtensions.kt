/*
 * Stores a double as the long holding its bit pattern and decodes it with fromBits, so values
 * round-trip exactly and a missing key returns the default.
 */
package com.solmero.feature_flags

import android.content.SharedPreferences

object SharedPrefsExtensions {
    fun SharedPreferences.getDouble(key: String, default: Double): Double {
        return Double.fromBits(getLong(key, default.toBits()))
    }

    fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
        return putLong(key, value.toBits())
    }
}
