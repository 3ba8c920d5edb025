/*
 * Holds one email address, read and written under the JSON key email_address by both Moshi and
 * kotlinx.serialization.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class RegistrationAttemptRequest(
    @Json(name = "email_address")
    @SerialName(value = "email_address")
    val emailAddress: String,
)
