/*
 * Defines a call room that a client joins with connect, passing an access token and room name. It
 * then watches connection state, mute and hold flags, network quality, dominant speaker and
 * participant join and leave events by id.
 */
package com.solmero.web

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WebRoom {
    enum class ConnectionState {
        NotConnected,
        Connecting,
        Connected,
        Reconnecting,
        Ended,
        Failed,
    }

    val onParticipantDisconnected: SharedFlow<String>
    val onParticipantConnected: SharedFlow<String>
    val isMuted: StateFlow<Boolean>
    val isHold: StateFlow<Boolean>
    val networkQuality: StateFlow<Int>
    val dominantSpeakerId: StateFlow<String?>
    val state: StateFlow<ConnectionState>

    fun setMute(isMute: Boolean)
    fun setHold(isHold: Boolean)

    fun connect(
        accessToken: String,
        roomName: String,
    )

    fun clearVideoRenders()
    fun disconnect()
}
