/*
 * Classifies a session by reading its current state once. Ringing requires an incoming call and
 * dialing an outgoing one, so an incoming call in Connecting counts only as connecting.
 */
package com.solmero.voip.presenter

object CallSessionExt {
    fun CallSession.isIncomingRinging(): Boolean =
        isIncoming && state.value is CallSession.State.NotConnected
    fun CallSession.isConnecting(): Boolean =
        state.value is CallSession.State.Connecting
    fun CallSession.isDialing(): Boolean =
        isOutgoing && state.value is CallSession.State.Connecting
    fun CallSession.isEstablished(): Boolean =
        state.value is CallSession.State.Established
    fun CallSession.isEnded(): Boolean =
        state.value is CallSession.State.Ended
}
