/*
 * Bundles the HTTP client, timeouts, feature switches and both serializers the network layer
 * needs. It also builds a Retrofit converter factory that receives a switch together with a
 * kotlinx serialization factory and a Moshi factory.
 */
package com.solmero.network.config

import com.squareup.moshi.Moshi
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * userAgent, moshi and json have no defaults and must always be supplied. The switches are
 * functions, so a caller reading one later gets whatever it returns at that moment rather than a
 * value fixed at construction.
 */
data class NetworkConfig(
    val okHttpClient: OkHttpClient = OkHttpClient(),
    val userAgent: String,
    val readTimeout: Duration = 60.seconds,
    val writeTimeout: Duration = 10.seconds,
    val connectTimeout: Duration = 10.seconds,
    val pingInterval: Duration = 10.seconds,
    val uniformRecipientStatus: () -> Boolean = { false },
    val wantLazyLoad: () -> Boolean = { false },
    val enableKotlinxConverterPublic: () -> Boolean = { false },
    val enableKotlinxConverterLogin: () -> Boolean = { false },
    val moshi: Moshi,
    val json: Json,
) {
    // Both inner factories are created anew on every call from this instance's json and moshi. The
    // kotlinx factory is tied to the application/json media type.
    fun getToggledConverterFactory(source: () -> Boolean): Converter.Factory = ToggledConverterFactory(
        source,
        json.asConverterFactory("application/json".toMediaType()),
        MoshiConverterFactory.create(moshi),
    )
}
