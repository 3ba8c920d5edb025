/*
 * Holds one required phone number string read from the JSON key phone_number.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUserProxyPhoneResponse(
    @Json(name = "phone_number") val phoneNumber: String
)
