/*
 * Carries an email with its blacklisted and domain_blocked flags from an auth response. Moshi and
 * kotlinx.serialization map the snake_case keys, and Parcelable lets Android components pass it
 * along.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class LoginCheckEmailCheck(
        @Json(name = "email") @SerialName("email") val email: String,
        @Json(name = "blacklisted") @SerialName("blacklisted") val blacklisted: Boolean,
        @Json(name = "domain_blocked") @SerialName("domain_blocked") val domainBlocked: Boolean) : Parcelable
