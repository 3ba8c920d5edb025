/*
 * Request body holding one recipient phone number, mapped to the key recipient_phone_number by
 * both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class GetC2cProxyPhoneRequest(
    @SerialName("recipient_phone_number")
    @Json(name = "recipient_phone_number")
    val recipientPhoneNumber: String
)
