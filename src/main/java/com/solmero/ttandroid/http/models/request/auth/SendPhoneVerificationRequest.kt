/*
 * Request body carrying one phone number under the JSON key "phone_number".
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendPhoneVerificationRequest(
    @Json(name = "phone_number")
    val phoneNumber: String
)
