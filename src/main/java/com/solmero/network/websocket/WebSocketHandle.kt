/*
 * Sends request events over an open WebSocket session as text frames shaped "name: data".
 */
package com.solmero.network.websocket

import com.solmero.network.model.request.websocket.WebSocketRequestEvent

import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession

import kotlinx.serialization.json.Json

import timber.log.Timber

class WebSocketHandle(private val session: WebSocketSession, private val json: Json) {
  fun send(webSocketEvent: WebSocketRequestEvent): Boolean {
    val event = "${webSocketEvent.name}: ${webSocketEvent.getData(json)}"
    Timber.v("Sending event via WebSocket - %s", event)
    // trySend never suspends; false means the outgoing channel refused the frame, for example when
    // it is full or closed.
    return session.outgoing.trySend(Frame.Text(event)).isSuccess
  }
}
