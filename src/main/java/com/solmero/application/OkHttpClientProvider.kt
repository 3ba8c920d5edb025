/*
 * Holds one shared OkHttp client, built once when the object loads, that reports requests to
 * Sentry.
 */
package com.solmero.application

import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import okhttp3.OkHttpClient

object OkHttpClientProvider {
    private val client = OkHttpClient.Builder()
        .addInterceptor(SentryOkHttpInterceptor())
        .eventListener(SentryOkHttpEventListener())
        .build().apply {
            // Raises OkHttp's default limit of five concurrent async calls per host.
            dispatcher.maxRequestsPerHost = 10
        }

    val okHttpClient: OkHttpClient
        get() = client
}
