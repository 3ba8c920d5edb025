/*
 * Enumerates the causes of a logout as a value that can be parceled.
 */
package com.solmero.sdk_common.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a reason can travel in a Bundle or Intent.
 */
@Parcelize
enum class LogoutReason : Parcelable {
    USER_INITIATED,

    REMOTE_WIPE,

    FORCED_LOGOUT_NETWORK_TIME,

    /**
     * User was inactive for X amount of time
     */
    FORCED_LOGOUT_INACTIVITY,

    /**
     * SDK initiated a log out.
     */
    FORCED_LOGOUT_SDK_RESET,

    /**
     * Zenvovo event
     */
    ZENVOVO_LOGOUT,
}
