/*
 * Supplies one stub CallSession for Compose previews: an outgoing audio call that is not
 * connected, with its audio routed to the speaker. Each getter builds a new flow or object every
 * time it is read, so values never change and nothing written through the stub is kept. Every
 * command method does nothing. The transfer, pbxDial, conference and video capabilities, along
 * with callStatus and networkQuality, are left null.
 */
package com.solmero.voip.presenter

import android.telecom.CallAudioState
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.sdk_common.composables.preview.GroupPreviewParameterProvider
import com.solmero.sdk_common.navigation.model.voip.CallType
import com.solmero.sdk_common.navigation.model.voip.VoipCallInfo
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.voip.service.CallConnectionService
import com.solmero.voip.states.DisconnectReason
import com.solmero.voip.states.ReconnectState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose preview parameter provider for [CallSession].
 *
 * Provides a minimal stub implementation showing [CallSession.State.NotConnected]
 * for use in @Preview composables across VoIP UI components.
 */
class CallSessionPreviewParameterProvider : PreviewParameterProvider<CallSession> {
    /**
     * A new sequence and a new stub are created on each access, so no state carries over between
     * preview renders.
     */
    override val values: Sequence<CallSession>
        get() =
            sequenceOf(
                object : CallSession {
                    // setCallAudioState does nothing, so this always reports ROUTE_SPEAKER.
                    override val callAudioState
                        get() = MutableStateFlow(CallAudioState.ROUTE_SPEAKER)
                    // The setter throws the value away, so reads always return null.
                    override var connection: CallConnectionService.CallConnection?
                        get() = null
                        set(value) {}
                    override val availableAudio
                        get() = MutableStateFlow<List<DialogItem>>(emptyList())
                    override fun setCallAudioState(audioState: Int) {}
                    override val callState
                        get() = MutableStateFlow("00:01")
                    override val callStateColor
                        get() = MutableStateFlow(android.R.color.white)
                    override val callStatus: StateFlow<ReconnectState>? = null
                    // The four unnamed arguments are passed by position between callType and
                    // loginId, so their order must match the VoipCallInfo constructor.
                    override val callInfo: VoipCallInfo
                        get() =
                            VoipCallInfo(
                                name = "Call Name",
                                orgId = "orgId",
                                participants = emptySet(),
                                id = "callId",
                                isIncoming = false,
                                callType = CallType.VOIP_AUDIO,
                                null,
                                null,
                                emptyMap(),
                                null,
                                loginId = "loginId",
                            )
                    override val debugState
                        get() = MutableStateFlow("")
                    // Reading login throws IllegalStateException with the message "Preview", so
                    // preview composables must never read it.
                    override val login: Login
                        get() = error("Preview")
                    override val state
                        get() = MutableStateFlow(CallSession.State.NotConnected)
                    override val isCallWaiting: Boolean = false
                    override val isEarpieceAudioAllowed: Boolean = true
                    override fun endCall(disconnectReason: DisconnectReason) {}
                    override fun startCall() {}
                    override fun toggleMuteState() {}
                    // Each read returns a new MutableSharedFlow with no replay, and nothing ever
                    // emits to it. Collectors wait and never receive a value.
                    override val snackBar
                        get() = MutableSharedFlow<Pair<String, Boolean>>()
                    override val isMuted
                        get() = MutableStateFlow(false)
                    override val shouldCloseActivity
                        get() = MutableSharedFlow<Any>()
                    override val isMultipleParticipantsSupported: Boolean = false
                    override val isMessageSupported: Boolean = true
                    override val networkQuality = null
                    // The first sample from GroupPreviewParameterProvider serves as the other
                    // party.
                    override val otherEntity
                        get() = MutableStateFlow(GroupPreviewParameterProvider().values.first())
                    override val otherRole
                        get() = MutableStateFlow(null)
                    override val isConferenceCallSupported: Boolean = false
                    override val isCallTransferSupported: Boolean = false
                    override val isKeypadSupported: Boolean = false
                    override val callTypeText: StateFlow<String>
                        get() = MutableStateFlow("Audio Call")
                    // A new Hold object is made on each read, and setLocalHold ignores its
                    // argument, so onLocalHold and onRemoteHold both stay false.
                    override val hold: CallCapability.Hold
                        get() =
                            object : CallCapability.Hold {
                                override val onLocalHold = MutableStateFlow<Boolean>(false)
                                override val onRemoteHold = MutableStateFlow<Boolean>(false)
                                override fun setLocalHold(localHold: Boolean) {}
                            }
                    override val transfer: CallCapability.Transfer? = null
                    override val pbxDial: CallCapability.PbxDial? = null
                    override val conference: CallCapability.Conference? = null
                    override val video: CallCapability.Video? = null
                },
            )
}
