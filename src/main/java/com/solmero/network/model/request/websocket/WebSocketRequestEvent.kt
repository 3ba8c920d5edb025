/*
 * Common contract for outgoing websocket events: each one renders itself as the JSON string sent
 * over the socket.
 */
package com.solmero.network.model.request.websocket

import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.WebSocketEvent
import kotlinx.serialization.Serializable

@Serializable
sealed interface WebSocketRequestEvent : WebSocketEvent {
    fun getData(networkConfig: NetworkConfig): String
}
