/*
 * Defines a live event connection that exposes its state as a StateFlow and can be closed.
 * WebSocket opens its socket during construction and passes every response event to onEvent. On
 * open it sets connectionState from Connecting to Connected, and on failure it sets Disconnected.
 * The authentication event is sent from the init block straight after the socket is created.
 */
package com.solmero.ttandroid.sse.service

import com.solmero.network.model.request.metrics.WebSocketInfoMetricsRequest
import com.solmero.network.model.request.misc.OnlinePresence
import com.solmero.network.model.request.websocket.AuthEvent
import com.solmero.network.model.request.websocket.WebSocketRequestEvent
import com.solmero.network.model.response.websocket.WebSocketResponseEvent
import com.solmero.network.config.NetworkConfig
import com.solmero.network.websocket.TCWebSocketListener
import com.solmero.network.websocket.WebSocketExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.metrics.MetricsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface Connection {
  val connectionState: StateFlow<TCConnectionState>
  val eventCallback: TCConnectionStateUpdater

  fun close()

  class WebSocket(
      login: Login,
      metricsManager: MetricsManager,
      onlinePresence: OnlinePresence,
      onEvent: (WebSocketResponseEvent) -> Unit,
  ) : Connection {
    override val connectionState = MutableStateFlow<TCConnectionState>(TCConnectionState.Connecting)
    // The updater writes to the same connectionState and closes this socket through closeSocket,
    // so connectionState must be initialised before it.
    override val eventCallback =
        TCConnectionStateUpdater(
            connectionState = connectionState,
            onCloseSocket = ::closeSocket,
            metricsManager = metricsManager,
        )
    // On failure the state becomes Disconnected, and the throwable is reported to metrics only
    // when it is non-null.
    private val listener =
        TCWebSocketListener(
            networkConfig = login.networkConfig,
            onOpen = { connectionState.value = TCConnectionState.Connected() },
            onEvent = onEvent,
            onFailure = { _, e ->
              connectionState.value = TCConnectionState.Disconnected
              e?.let { MetricsManager.sendWebSocketError(login, it) }
            },
        )
    // This is declared after listener because newWebSocket needs it. Properties initialise in
    // declaration order, so the init block below can already send on socket.
    private val socket =
        login.httpManager.newWebSocket(
            request =
                ConnectionBuilderUtils.getWebSocketRequest(
                    login.httpManager.currentBaseUrl,
                    onlinePresence,
                ),
            listener = listener,
        )

    init {
      with(WebSocketExtensions) {
        // The auth event carries the stored token and the current uniformRecipientStatus setting,
        // with encrypted streaming turned off. A metrics record of the auth command follows it.
        socket.send(
            AuthEvent.basic(
                token = login.securePrefs.authToken ?: "",
                features =
                    AuthEvent.Features(
                        encryptedStream = false,
                        uniformRecipientStatus =
                            login.sdkConfig.networkConfig.uniformRecipientStatus.invoke(),
                    ),
            ),
            login.networkConfig,
        )
      }
      MetricsManager.sendWebSocketInfo(login, WebSocketInfoMetricsRequest.Type.AuthCommand)
    }

    override fun close() {
      with(WebSocketExtensions) { socket.close() }
    }

    fun send(webSocketEvent: WebSocketRequestEvent, networkConfig: NetworkConfig): Boolean =
        with(WebSocketExtensions) { socket.send(webSocketEvent, networkConfig) }

    // The receipt-failure flag is ignored, and every request closes the socket.
    private fun closeSocket(@Suppress("UNUSED_PARAMETER") sourceMessageReceiptFailed: Boolean) {
      close()
    }
  }
}
