/*
 * Holds a phone number and a verification code, serialized as phone_number and code.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyPhoneCodeRequest(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "code") val verificationCode: String
)
