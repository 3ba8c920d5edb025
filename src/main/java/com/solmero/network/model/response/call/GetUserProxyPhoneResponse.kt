/*
 * Holds a required phone number, mapped to the JSON key "phone_number" for both Moshi and
 * kotlinx.serialization.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(
    generateAdapter = true
)
@Serializable
class GetUserProxyPhoneResponse(
    @Json(name = "phone_number")
    @SerialName("phone_number")
    val phoneNumber: String
)
