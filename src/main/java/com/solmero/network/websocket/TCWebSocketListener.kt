/*
 * Turns OkHttp WebSocket callbacks into app events. Each text frame has the form "name: json", is
 * decoded into a WebSocketResponseEvent and is passed to onEvent. Open, close and failure
 * callbacks are forwarded to the constructor lambdas, and closes or failures are reported to
 * onDisconnect. Any incoming frame, text or binary, also counts as a pong.
 */
package com.solmero.network.websocket

import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.request.metrics.WebSocketErrorMetricsRequest.WebSocketError
import com.solmero.network.model.response.websocket.AuthResponseEvent
import com.solmero.network.model.response.websocket.DataEvent
import com.solmero.network.model.response.websocket.MessageStatusResponseEvent
import com.solmero.network.model.response.websocket.WebSocketResponseEvent
import com.solmero.network.websocket.WebSocketExtensions.close
import kotlinx.serialization.decodeFromString
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.WebSocketReader
import okio.ByteString
import timber.log.Timber

internal class TCWebSocketListener(
    private val networkConfig: NetworkConfig,
    private val onOpen: (WebSocket) -> Unit,
    private val onEvent: (WebSocketResponseEvent) -> Unit,
    private val onDisconnect: (WebSocket, WebSocketError?) -> Unit,
) : WebSocketListener() {

    @OptIn(ExperimentalStdlibApi::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.v("onMessage text - %s %s", webSocket, text)

        // Traffic counts as a pong before parsing, so a frame that later fails to parse still
        // counts as liveness.
        dispatchPong(webSocket)

        // Splits only at the first ": ", so a payload that contains ": " stays whole. For example,
        // "data: {\"a\": 1}" gives ["data", "{\"a\": 1}"]. A known name that has no separator
        // leaves no second element, and reading it throws.
        val splitData = text.split(": ", limit = 2)
        val event =
            when (val eventName = splitData[0]) {
                "v1_auth" ->
                    (if (networkConfig.enableKotlinxConverterLogin()) {
                        networkConfig.json.decodeFromString<AuthResponseEvent>(splitData[1])
                    } else {
                        networkConfig.moshi.adapter<AuthResponseEvent>().fromJson(splitData[1])
                    })!!
                "data" -> DataEvent.fromJson(splitData[1], networkConfig)
                "v1_message_status" ->
                    (if (networkConfig.enableKotlinxConverterLogin()) {
                        networkConfig.json.decodeFromString<MessageStatusResponseEvent>(splitData[1])
                    } else {
                        networkConfig.moshi.adapter<MessageStatusResponseEvent>().fromJson(splitData[1])
                    })!!
                else -> {
                    Timber.w("Unknown message type - %s", eventName)
                    null
                }
            }

        event?.let { onEvent(it) }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Timber.v("onMessage bytes - %s %s", webSocket, bytes)

        dispatchPong(webSocket)
    }

    private fun dispatchPong(webSocket: WebSocket) {
        // Reports incoming traffic as a pong through OkHttp's internal frame callback, if available
        (webSocket as? WebSocketReader.FrameCallback)?.onReadPong(ByteString.EMPTY)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.v("onClosed - %s %d %s", webSocket, code, reason)

        // 1000 is the normal-closure code. Any other code, such as 1006, is passed on as a
        // WebSocketError that carries the code and reason, while a normal close reports null.
        val error =
            if (code != 1000) {
                WebSocketError(code, reason, "onClosed - code = $code reason = $reason")
            } else {
                null
            }

        onDisconnect(webSocket, error)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.v("onClosing - %s %d %s", webSocket, code, reason)

        // Replies to the peer's close frame with status 1000 so that the closing handshake can
        // finish and onClosed follows.
        webSocket.close()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.e(t, "onFailure - %s %s", webSocket, response)

        // Failures have no close code or reason, so both are null and only the throwable's text is
        // kept.
        onDisconnect(webSocket, WebSocketError(null, null, t.toString()))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.v("onOpen - %s %s", webSocket, response)

        this.onOpen.invoke(webSocket)
    }
}
