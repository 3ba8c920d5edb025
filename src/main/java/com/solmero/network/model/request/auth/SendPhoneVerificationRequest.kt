/*
 * Holds one phone number, read and written under the JSON key phone_number by both Moshi and
 * kotlinx.serialization.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class SendPhoneVerificationRequest(
    @SerialName(value = "phone_number")
    @Json(name = "phone_number")
    val phoneNumber: String,
)
