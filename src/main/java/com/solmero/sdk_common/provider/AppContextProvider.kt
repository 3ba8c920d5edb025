/*
 * Holds the application Context; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.solmero.sdk_common.provider

import android.content.Context

object AppContextProvider {
    lateinit var appContext: Context
}
