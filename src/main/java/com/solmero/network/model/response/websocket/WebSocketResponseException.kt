/*
 * Exception for a failed WebSocket response, keeping its numeric code and message text.
 */
package com.solmero.network.model.response.websocket

internal class WebSocketResponseException(val code: Int, override val message: String) :
    Exception("WebSocket response error: $code $message")
