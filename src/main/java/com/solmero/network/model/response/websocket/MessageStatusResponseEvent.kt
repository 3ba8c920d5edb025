/*
 * Holds a status reply to a websocket command, tied to it by commandId, and turns it into a
 * Retrofit Response so callers can handle it like an HTTP result.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@JsonClass(generateAdapter = true)
@Serializable
data class MessageStatusResponseEvent(
    @Json(name = "commandId")
    val commandId: String,
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String = ""
) : WebSocketResponseEvent {

    companion object {
        const val NAME = "v1_message_status"
    }

    override val name: String
        get() = NAME

    fun toResponse(): Response<String> {
        // Any code from 200 to 299 counts as success, with message as the body; 404, for example,
        // gives an error response wrapping message as a ResponseBody.
        return if (code in 200..299) {
            Response.success(code, message)
        } else {
            Response.error(code, message.toResponseBody())
        }
    }

    override fun toString(): String {
        return "MessageStatusResponseEvent(commandId=$commandId, code=$code, message=$message)"
    }
}
