/*
 * Defines the contract the call UI uses for one call, whatever transport backs it. A session
 * exposes its lifecycle through the State flow, and exposes display text, audio routing, mute and
 * party details as flows. It accepts commands such as startCall, endCall and setCallAudioState.
 * Optional features come through capability objects, and hold is the only one that is not
 * nullable.
 */
package com.solmero.voip.presenter

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.service.CallConnectionService
import com.solmero.voip.states.DisconnectReason
import com.solmero.voip.states.ReconnectState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface CallSession {
    /** Current state machine state */
    val state: StateFlow<State>

    /**
     * Mutable and nullable, so holders must handle a missing connection and a later reassignment.
     */
    var connection: CallConnectionService.CallConnection?

    /** Original call info of this session */
    val callInfo: VoipCallInfo

    val login: Login

    fun startCall()

    val callState: StateFlow<String>
    val callTypeText: StateFlow<String>
    val callStateColor: StateFlow<Int?>

    fun endCall(disconnectReason: DisconnectReason)

    /**
     * This is a closed set of lifecycle states, so a when over state needs no else branch. The
     * CallSessionExt helpers classify a session by these types.
     */
    sealed interface State {
        data object NotConnected : State

        data object Connecting : State

        /** Established call at time `establishedTime`. */
        data class Established(
            val establishedTime: Long
        ) : State

        // The final state records why the call ended and how long it lasted.
        data class Ended(
            val disconnectReason: DisconnectReason,
            val duration: Long
        ): State
    }


    val snackBar: SharedFlow<Pair<String, Boolean>>
    val debugState: StateFlow<String>
    /**
     * Null when the session reports no reconnect data, and networkQuality works the same way, so
     * observers must check before collecting.
     */
    val callStatus: StateFlow<ReconnectState>?
    val networkQuality: StateFlow<Int>?

    val isEarpieceAudioAllowed: Boolean

    // callback to mute call
    fun toggleMuteState()

    // whether this phone is muted
    val isMuted: StateFlow<Boolean>

    // callback to retrieve the other party information
    val otherEntity: StateFlow<BaseEntity>

    // callback to retrieve the other party role
    val otherRole: StateFlow<Role?>

    // whether this is an incoming call
    val isIncoming: Boolean
        get() = !callInfo.isOutgoing

    // whether this is an outgoing call
    val isOutgoing: Boolean
        get() = callInfo.isOutgoing

    val isCallWaiting: Boolean

    val isKeypadSupported: Boolean

    val isMessageSupported: Boolean

    // whether multiple participants are supported
    val isMultipleParticipantsSupported: Boolean

    // whether call transfer is supported
    val isCallTransferSupported: Boolean

    // whether conference call is supported
    val isConferenceCallSupported: Boolean

    //should close call activity
    val shouldCloseActivity: SharedFlow<Any?>

    val callAudioState: StateFlow<Int>
    val availableAudio: StateFlow<List<DialogItem>>
    fun setCallAudioState(audioState: Int)

    // Returns the start time if Established, else null.
    fun getEstablishedTime(): Long? {
        // The safe cast yields null for NotConnected, Connecting and Ended, so an ended call
        // reports no start time.
        return (state.value as? State.Established)?.establishedTime
    }

    /**
     * The nullable capabilities mean callers must check for null before offering keypad, transfer,
     * conference or video actions.
     */
    val pbxDial: CallCapability.PbxDial?

    val transfer: CallCapability.Transfer?

    val hold: CallCapability.Hold

    val conference: CallCapability.Conference?

    val video: CallCapability.Video?

}
