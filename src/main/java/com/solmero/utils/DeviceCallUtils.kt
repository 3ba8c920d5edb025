/*
 * Holds one constant: the package name of Android's system telecom service.
 */
package com.solmero.utils

object DeviceCallUtils {
    const val SYSTEM_CALLER_PACKAGE = "com.android.server.telecom"
}
