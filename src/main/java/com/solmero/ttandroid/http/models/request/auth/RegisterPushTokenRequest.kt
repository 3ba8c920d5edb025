package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of POST /v2/push. type is left null for the regular token and set to VOIP for the VoIP one.
 */
@JsonClass(generateAdapter = true)
class RegisterPushTokenRequest(
    @Json(name = "token") val pushToken: String,
    @Json(name = "service") val serviceType: String,
    @Json(name = "type") val pushTokenType: PushTokenType? = null
) {
    enum class PushTokenType {
        VOIP
    }
}
