/*
 * Holds an authentication method name and an optional URL, read from the JSON keys method and url,
 * and parcelable for passing between Android components.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class AuthenticationType(
        @Json(name = "method") val method: String,
        @Json(name = "url") val url: String?) : Parcelable
