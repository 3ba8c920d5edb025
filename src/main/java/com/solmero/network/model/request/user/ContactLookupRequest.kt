/*
 * Holds the contact details sent in a lookup request and maps each property to its snake_case JSON
 * key for both kotlinx.serialization and Moshi, so both produce the same names.
 */
package com.solmero.network.model.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only displayName is non-null; the other four fields may be absent or null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class ContactLookupRequest(
    @SerialName("display_name")
    @Json(name = "display_name")
    val displayName: String,
    @SerialName("first_name")
    @Json(name = "first_name")
    val firstName: String?,
    @SerialName("phone_number")
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @SerialName("email_address")
    @Json(name = "email_address")
    val emailAddress: String?,
    @SerialName("last_name")
    @Json(name = "last_name")
    val lastName: String?
)
