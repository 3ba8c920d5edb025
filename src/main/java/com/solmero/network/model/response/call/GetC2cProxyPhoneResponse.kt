/*
 * Holds a required proxied phone number, mapped to the JSON key "proxied_phone_number" for both
 * Moshi and kotlinx.serialization.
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
class GetC2cProxyPhoneResponse(
    @Json(name = "proxied_phone_number")
    @SerialName("proxied_phone_number")
    val proxiedPhoneNumber: String
)
