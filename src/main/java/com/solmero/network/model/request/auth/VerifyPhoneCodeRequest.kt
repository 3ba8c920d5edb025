/*
 * Carries a phone number and the verification code sent to it, serialized by both Moshi and
 * kotlinx.serialization under the JSON keys phone_number and code.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class VerifyPhoneCodeRequest(

    @Json(name = "phone_number")
    @SerialName(value = "phone_number")
    val phoneNumber: String,

    @Json(name = "code")
    @SerialName(value = "code")
    val verificationCode: String

)
