/*
 * Models the user record returned by a login check: identity, authentication flags, profile text,
 * and lists of emails, phones and authentication types. Either Moshi or kotlinx.serialization can
 * read it from JSON, and it is passed between Android components as a Parcelable. A secondary
 * constructor builds a minimal instance from just a username and the local-auth flag.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On each property, both JSON annotations name the same wire key, so the two libraries map fields
 * identically. Note that the wire key "token" fills id. The nullable properties accept JSON null,
 * while id and the three booleans need non-null values.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class LoginCheckUser(
    @Json(name = "token") @SerialName("token") val id: String,
    @Json(name = "ext_auth") @SerialName("ext_auth") val isExtAuth: Boolean,
    @Json(name = "local_auth") @SerialName("local_auth") val isLocalAuth: Boolean,
    @Json(name = "username") @SerialName("username") val username: String?,
    @Json(name = "last_login") @SerialName("last_login") val lastLogin: String?,
    @Json(name = "first_name") @SerialName("first_name") val firstName: String?,
    @Json(name = "display_name") @SerialName("display_name") val displayName: String?,
    @Json(name = "disable_sms_validation") @SerialName("disable_sms_validation") val disableSmsValidation: Boolean,
    @Json(name = "emails") @SerialName("emails") val emailList: List<LoginCheckEmail>?,
    @Json(name = "phones") @SerialName("phones") val phoneList: List<LoginCheckPhone>?,
    @Json(name = "auth") @SerialName("auth") val authenticationTypeList: List<AuthenticationType>?
) : Parcelable {
    // User holding only a username and the local-auth flag; all other fields are empty
    constructor(userName: String, isLocalAuth: Boolean) : this(
        id ="",
        isExtAuth = false,
        isLocalAuth = isLocalAuth,
        username = userName,
        lastLogin = "",
        firstName = "",
        displayName = "",
        disableSmsValidation = false,
        emailList = emptyList(),
        phoneList = emptyList(),
        authenticationTypeList = emptyList()
    )
}
