/*
 * Holds the websocket reply to authentication, a code and a message, and is readable by both Moshi
 * and kotlinx serialization.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class AuthResponseEvent(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
) : WebSocketResponseEvent {
    companion object {
        const val NAME = "v1_auth"
    }

    /**
     * Every instance reports the same fixed NAME, whatever its code or message.
     */
    override val name: String
        get() = NAME
}
