/*
 * Holds the default telecom system package name used as the system caller.
 */
package com.solmero.utils.device

object DeviceCallUtils {

    /** Default system caller */
    const val SYSTEM_CALLER_PACKAGE = "com.android.server.telecom"

}
