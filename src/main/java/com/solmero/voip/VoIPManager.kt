/*
 * Call helpers shared by the VoIP (Twilio) and PBX (CounterPath) presenters: the CallInfo that the
 * call screens, notifications and connection service pass around, the payload sent with
 * /v2/voip_call, and the audio routing and tones of an ongoing call.
 */
package com.solmero.voip

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.rendator.sdk.SipConversation
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.call.payload.StartCallPayload
import com.solmero.ttandroid.web.NetworkUtils
import com.solmero.pbx.SipUtils
import com.solmero.voip.states.CallType
import kotlinx.parcelize.Parcelize
import java.util.UUID

object VoIPManager {

    private const val END_TONE_DURATION_MS = 400

    private val audioManager: AudioManager
        get() = TT.getInstance().context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * One call as the screens and notifications see it. callId is the Twilio room name of a VoIP
     * call and the remote SIP address of a PBX call; localId keys the call on this device.
     */
    @Parcelize
    data class CallInfo(
        var displayName: String?,
        val orgId: String?,
        var recipientIds: Set<String>,
        var callId: String?,
        var isOutgoing: Boolean = true,
        var callType: CallType,
        val groupId: String? = null,
        val localId: String = UUID.randomUUID().toString(),
        var roleIds: Map<String, Set<String>>? = null,
        var callerId: String? = null,
        val phoneNumber: String? = null,
        var featureService: String? = null,
        val usePcAudio: Boolean = false,
        val userToProxyMap: Map<String, Set<String>>? = null,
        val callOrigin: String? = null,
        val source: String? = null,
        val mergedOneToOneThreadJid: String? = null,
    ) : Parcelable {
        val remoteSip: String?
            get() = callId

        var roomName: String?
            get() = callId
            set(value) {
                callId = value
            }
    }

    /**
     * An incoming PBX call: callId is the caller's SIP address and callerId the URI of the line
     * that rings, the form getPbxCallIntent uses for an outgoing one.
     */
    fun convertCounterPathCallToCallInfo(conversation: SipConversation, sipUri: String): CallInfo {
        val state = conversation.state
        val displayName = state.remoteDisplayName.takeUnless { it.isNullOrBlank() }
            ?: SipUtils.getUsernameFromSipAddress(state.remoteAddress)
        val orgId = TT.getInstance().organizationManager.organizations.keys.firstOrNull()
        return CallInfo(displayName, orgId, emptySet(), state.remoteAddress, isOutgoing = false, callType = CallType.PBX, callerId = sipUri)
    }

    /**
     * The payload of a new call: who calls whom, each user's roles, and the patient of the call.
     */
    fun generateVideoJsonPayload(
        context: Context,
        tt: TT,
        callInfo: CallInfo,
        groupId: String?,
        participants: Collection<String>,
        groups: Map<String, Set<String>>?,
        doctorRequestedCall: Boolean,
        queueId: String?,
        sharee: Map<String, *>?,
        admins: Set<String>?
    ): StartCallPayload {
        val userId = tt.accountManager.userId!!
        val orgId = callInfo.orgId!!
        val name = tt.userManager.getUserLocally(userId, orgId)?.displayName
        return StartCallPayload(
            orgId = orgId,
            callerId = userId,
            identity = userId,
            name = name,
            recipientId = participants.singleOrNull { it != userId },
            recipientIds = participants.toSet(),
            userToRoleIds = groups,
            callId = callInfo.callId,
            isVideo = callInfo.callType == CallType.VOIP_VIDEO,
            date = System.currentTimeMillis(),
            groupId = groupId,
            networkType = NetworkUtils.getNetworkType(context, null).toString(),
            patientId = queueId,
            connectedParticipants = admins
        )
    }

    /** In-call audio mode while a call runs, normal mode after it. */
    fun configureAudio(inCall: Boolean) {
        val manager = audioManager
        if (inCall) {
            manager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            manager.mode = AudioManager.MODE_NORMAL
            manager.isSpeakerphoneOn = false
            setBluetoothSco(false)
        }
    }

    fun setSpeakerphone(on: Boolean) {
        audioManager.isSpeakerphoneOn = on
    }

    @Suppress("DEPRECATION")
    fun setWiredHeadsetOn(on: Boolean) {
        audioManager.isWiredHeadsetOn = on
    }

    fun setBluetoothSco(on: Boolean) {
        val manager = audioManager
        if (on) {
            manager.startBluetoothSco()
        } else {
            manager.stopBluetoothSco()
        }
        manager.isBluetoothScoOn = on
    }

    fun getOutputDevices(): Array<AudioDeviceInfo> = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

    /** Dial pad and ringback tones; the caller releases it. */
    fun getDtmfStreamToneGenerator(): ToneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, ToneGenerator.MAX_VOLUME / 2)

    /** A short tone when a call ends. */
    fun playEndTone() {
        val toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2)
        toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, END_TONE_DURATION_MS)
        Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, END_TONE_DURATION_MS.toLong())
    }
}
