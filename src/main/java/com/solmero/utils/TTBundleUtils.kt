/*
 * Reads a typed Parcelable from a Bundle. On API 33 and later it uses the class-based call; before
 * that it uses a safe cast, so a value of the wrong type yields null.
 */
package com.solmero.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Usage example for Bundle: val uri: Uri? = bundle.parcelable<Uri>("CODE")
 */
object TTBundleUtils {
    inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key) as? T
    }
}
