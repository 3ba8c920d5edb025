/*
 * Opens a Ktor websocket session, passes decoded text frames to callbacks, and reports how the
 * connection ended, along with helpers that derive the presence header and the websocket URL.
 * connectWebSocket sends the given headers when connecting and wraps the session in a
 * WebSocketHandle for onOpen. It then runs each incoming text frame through parseEvent to onEvent,
 * closes the session and calls onDisconnect on every exit path. getOnlinePresence feeds
 * getWebSocketHeaders, and getWebSocketUrl derives the URL.
 */
package com.solmero.network.websocket

import com.solmero.network.model.request.metrics.WebSocketErrorMetricsRequest.WebSocketError
import com.solmero.network.model.request.misc.OnlinePresence
import com.solmero.network.model.response.websocket.AuthResponseEvent
import com.solmero.network.model.response.websocket.DataEvent
import com.solmero.network.model.response.websocket.MessageStatusResponseEvent
import com.solmero.network.model.response.websocket.WebSocketResponseEvent

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.readText

import java.util.concurrent.CancellationException

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import timber.log.Timber

internal object ConnectionBuilderUtils {
    suspend fun connectWebSocket(
        client: HttpClient,
        url: Url,
        headers: Map<String, String> = emptyMap(),
        json: Json,
        onOpen: (WebSocketHandle) -> Unit,
        onEvent: (WebSocketResponseEvent) -> Unit,
        onDisconnect: (WebSocketError?) -> Unit,
    ) {
        // Both live outside the try blocks so the cleanup paths below can close the session and
        // report the error.
        var session: WebSocketSession? = null
        var error: WebSocketError? = null

        try {
            // This inner try turns ordinary failures into an error value and rethrows cancellation
            // so the outer catch handles it.
            try {
                session = client.webSocketSession(urlString = url.toString(), block = {
                    headers {
                        headers.forEach {
                            append(it.key, it.value)
                        }
                    }
                })

                val handle = WebSocketHandle(session, json)

                onOpen(handle)

                // The loop suspends until frames arrive and ends only when the incoming channel
                // closes.
                for (frame in session.incoming) {
                    when (frame) {
                        is Frame.Text -> {
                            val text = frame.readText()
                            Timber.v("onMessage text - %s", text)

                            parseEvent(text, json)?.let {
                                onEvent(it)
                            }
                        }
                        else -> {
                            Timber.v("onMessage frame - %s", frame)
                        }
                    }
                }
                // A null reason or a NORMAL (1000) code leaves error null; for example, close code
                // 1001 yields WebSocketError(1001, message, "onClosed - code = 1001 reason =
                // ...").
                session.closeReason.await()?.let {
                    if (it.code != CloseReason.Codes.NORMAL.code) {
                        error = WebSocketError(
                            it.code.toInt(),
                            it.message,
                            "onClosed - code = ${it.code} reason = ${it.message}",
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "WebSocket failure")
                // This covers failures while connecting, reading or decoding, including exceptions
                // thrown by parseEvent, and leaves code and reason null.
                error = WebSocketError(null, null, e.toString())
            }
        } catch (e: Throwable) {
            // Close the session even when the coroutine was cancelled
            withContext(NonCancellable) {
                session?.close()
            }
            // On cancellation the listener still hears about the disconnect once, with no error,
            // before the exception propagates.
            onDisconnect(null)

            throw e
        }

        // NonCancellable lets the close finish even if the caller's coroutine is being cancelled.
        withContext(NonCancellable) {
            session?.close()
        }

        // A null error here means the server closed normally.
        onDisconnect(error)
    }

    fun getOnlinePresence(isForeground: Boolean): OnlinePresence {
        return if (isForeground) {
            OnlinePresence.online
        } else {
            OnlinePresence.away
        }
    }

    /**
     * A null presence gives an empty map; away gives tt-presence-status=away.
     */
    fun getWebSocketHeaders(onlinePresence: OnlinePresence?): Map<String, String> {
        return buildMap<String, String> {
            onlinePresence?.name?.let {
                this["tt-presence-status"] = it
            }
        }
    }

    fun getWebSocketUrl(baseUrl: Url): Url {
        return URLBuilder(baseUrl).apply {
            protocol = if (baseUrl.protocol == URLProtocol.HTTP) {
                URLProtocol.WS
            } else {
                URLProtocol.WSS
            }
            appendPathSegments("v2", "events", "ws")
        }.build()
    }

    // Messages arrive as "<type>: <json payload>"
    internal fun parseEvent(text: String, json: Json): WebSocketResponseEvent? {
        // limit = 2 keeps any further ": " inside the JSON payload intact, so data: {"a": 1}
        // splits into data and {"a": 1}.
        val (type, data) = text.split(": ", limit = 2)
        when (type) {
            "data" -> return json.decodeFromString<DataEvent>(data)
            "v1_message_status" -> return json.decodeFromString<MessageStatusResponseEvent>(data)
            "v1_auth" -> return json.decodeFromString<AuthResponseEvent>(data)
            else -> {
                // Unknown types fall through and return null, so connectWebSocket skips them
                // without calling onEvent.
                Timber.w("Unknown message type - %s", type)
            }
        }
        return null
    }
}
