/*
 * Carries a login-check reply that Moshi or kotlinx.serialization can read from JSON under the
 * same snake_case keys, and that Android components can pass to each other as a Parcelable.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two list fields are nullable and may be absent from the JSON, while both booleans and both
 * strings are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class LoginCheckResponse(
    @Json(name = "validated_phone_number")
    @SerialName("validated_phone_number")
    val isPhoneValidated: Boolean,
    @Json(name = "idp_enabled")
    @SerialName("idp_enabled")
    val isIdpEnabled: Boolean,
    @Json(name = "users")
    @SerialName("users")
    val loginCheckUserList: List<LoginCheckUser>?,
    @Json(name = "email_check")
    @SerialName("email_check")
    val loginCheckEmailCheckList: List<LoginCheckEmailCheck>?,
    @Json(name = "base_url")
    @SerialName("base_url")
    val baseUrl: String,
    @Json(name = "name")
    @SerialName("name")
    val baseUrlName: String
) : Parcelable
