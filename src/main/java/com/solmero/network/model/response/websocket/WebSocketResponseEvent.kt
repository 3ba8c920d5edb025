package com.solmero.network.model.response.websocket

import com.solmero.network.model.WebSocketEvent

/**
 * An event response sent from the WebSocket.
 */
interface WebSocketResponseEvent : WebSocketEvent
