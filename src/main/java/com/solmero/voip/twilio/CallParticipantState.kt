/*
 * Models a call participant's lifecycle: ringing, connected, or disconnected with its reason.
 */
package com.solmero.voip.twilio

import com.solmero.voip.states.DisconnectReason

sealed interface CallParticipantState {
    object Ringing : CallParticipantState
    object Connected : CallParticipantState
    data class Disconnected(val reason: DisconnectReason) : CallParticipantState
}
