/*
 * Describes the login reply, decoded by either kotlinx.serialization or Moshi from the same
 * snake_case keys, and Parcelable so the parsed result can travel in an Android Bundle or Intent.
 * The top-level type nests three types that carry the same three annotations, so each nested type
 * must keep them or its parent can no longer be decoded or parcelled.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non-null fields have no defaults, so a reply lacking any of these four keys fails to decode in
 * either library instead of yielding a partial object.
 */
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @SerialName("inbound_sms_verification") @Json(name = "inbound_sms_verification") val inboundSmsVerification: Boolean,
    @SerialName("user") @Json(name = "user") val user: LoginUser,
    @SerialName("auth") @Json(name = "auth") val auth: Auth,
    @SerialName("validation_code") @Json(name = "validation_code") val validationCode: ValidationCode,
) : Parcelable {
    /**
     * All three strings are required; renaming a property is safe only while its two key
     * annotations stay identical.
     */
    @Parcelize
    @Serializable
    @JsonClass(generateAdapter = true)
    data class Auth(
        @SerialName("key") @Json(name = "key") val key: String,
        @SerialName("secret") @Json(name = "secret") val secret: String,
        @SerialName("resource") @Json(name = "resource") val resource: String,
    ) : Parcelable

    /**
     * The id property is read from the token key, not an id key; ext_auth and
     * disable_sms_validation are required booleans, while the nullable strings may hold null.
     */
    @Parcelize
    @Serializable
    @JsonClass(generateAdapter = true)
    data class LoginUser(
        @SerialName("token") @Json(name = "token") val id: String,
        @SerialName("display_name") @Json(name = "display_name") val displayName: String,
        @SerialName("first_name") @Json(name = "first_name") val firstName: String,
        @SerialName("last_name") @Json(name = "last_name") val lastName: String,
        @SerialName("username") @Json(name = "username") val username: String?,
        @SerialName("avatar") @Json(name = "avatar") val avatarUrl: String?,
        @SerialName("status") @Json(name = "status") val status: String?,
        @SerialName("ext_auth") @Json(name = "ext_auth") val isExternalAuth: Boolean,
        @SerialName("last_login") @Json(name = "last_login") val lastLogin: String?,
        @SerialName("disable_sms_validation") @Json(name = "disable_sms_validation") val disableSmsValidation: Boolean,
    ) : Parcelable

    /**
     * Both fields are nullable, so callers must handle a validation code with no number or no
     * text.
     */
    @Parcelize
    @Serializable
    @JsonClass(generateAdapter = true)
    data class ValidationCode(
        @SerialName("sms_number") @Json(name = "sms_number") val smsNumber: String?,
        @SerialName("text") @Json(name = "text") val smsText: String?,
    ) : Parcelable

}
