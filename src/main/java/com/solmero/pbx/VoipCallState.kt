/*
 * States a VoIP call passes through; Established keeps its start time and Closed its disconnect
 * reason.
 */
package com.solmero.pbx

import com.solmero.voip.states.DisconnectReason

sealed interface VoipCallState {
    data object Connecting: VoipCallState
    data class Established(val establishedTime: Long): VoipCallState
    data object NotConnected: VoipCallState
    data class Closed(val disconnectReason: DisconnectReason): VoipCallState
}
