package com.solmero.network.websocket

import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.request.websocket.WebSocketRequestEvent
import okhttp3.WebSocket
import timber.log.Timber

/**
 * Helpers that give the OkHttp WebSocket the framing that TCWebSocketListener parses.
 */
internal object WebSocketExtensions {
    /** Closes the socket; 1000 is the normal closure status, indicating that any purpose for which
     * the connection was established has been fulfilled. */
    fun WebSocket.close(code: Int = 1000): Boolean {
        return close(code, reason = null)
    }

    /**
     * Sends "name: data". For example, an event named "v1_auth" becomes "v1_auth: <data>", which
     * the listener splits at the first ": ". The call returns OkHttp's send result, which is false
     * when the message cannot be queued.
     */
    fun WebSocket.send(webSocketEvent: WebSocketRequestEvent, networkConfig: NetworkConfig): Boolean {
        val data = webSocketEvent.getData(networkConfig)
        val message = "${webSocketEvent.name}: $data"

        Timber.v("Sending event via WebSocket - %s, %s", this, message)

        return send(message)
    }
}
