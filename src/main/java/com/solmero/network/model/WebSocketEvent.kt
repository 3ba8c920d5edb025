/*
 * Shared contract for WebSocket event types, each exposing a string name.
 */
package com.solmero.network.model

/**
 * Common interface for WebSocket event types.
 */
interface WebSocketEvent {
    val name: String
}
