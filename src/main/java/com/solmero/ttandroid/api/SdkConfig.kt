/*
 * Bundles the Android context, HTTP client and settings for the SDK.
 */
package com.solmero.ttandroid.api

import android.content.Context
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.http.retrofit.HttpUtils
import okhttp3.OkHttpClient

/**
 * Only context and the error listener have no default, and the default userAgent is built from
 * context.
 */
class SdkConfig(
    val context: Context,
    val okHttpClient: OkHttpClient = OkHttpClient(),
    val userAgent: String = HttpUtils.getDefaultUserAgent(context),
    val authorityString: String? = null,
    val hasMetadata: Boolean = true,
    val nonFatalErrorReporterListener: NonFatalErrorReporter.Listener
)
