/*
 * Declares the push-token registration body under the same keys, token, service and type, for both
 * Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for registering a push token.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class RegisterPushTokenRequest(
    @SerialName("token")
    @Json(name = "token")
    val pushToken: String,

    @SerialName("service")
    @Json(name = "service")
    val serviceType: String,

    @SerialName("type")
    @Json(name = "type")
    val pushTokenType: PushTokenType? = null
) {
    /**
     * Gives the optional type field its only value, VOIP, and the field stays null when it is not
     * set.
     */
    @Serializable
    enum class PushTokenType {
        VOIP
    }
}
