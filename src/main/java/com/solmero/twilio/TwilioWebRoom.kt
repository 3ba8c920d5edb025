/*
 * Wraps one Twilio Video room behind the WebRoom interface and turns Twilio callbacks into the
 * StateFlows and participant event flows that callers observe. connect creates the local audio,
 * optional video and data tracks, passes them to Video.connect, and from then on Room.Listener
 * callbacks move the connection state and fill a TwilioParticipants map keyed by identity, with
 * the local participant stored under login.userId. Per-track remote and local callbacks only call
 * sync on the matching map entry, so TwilioParticipant decides what changed. Mute and hold share
 * the one local audio track: setMute and setHold each enable it only when neither flag is set, and
 * hold also stops remote playback and drops the local video track. A data track listener answers
 * user-info requests by looking users up and sending a JSON reply on the local data track.
 */
package com.solmero.twilio

import android.content.Context
import android.util.Log
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import com.solmero.utils.ui.flows.FlowExtensions.emitFrom
import com.solmero.utils.ui.flows.SharedBufferFlow
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.CallType
import com.solmero.web.WebRoom
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.NetworkQualityConfiguration
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.NetworkQualityVerbosity
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer
import timber.log.Timber

/**
 * The instance is its own Room.Listener, passed to Video.connect, and its own TwilioVideoListener,
 * passed to TwilioVideo, so both the room and the camera helper call back into the methods below.
 */
class TwilioWebRoom(
    private val callInfo: VoipCallInfo,
    private val login: Login,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : WebRoom, TwilioVideoListener, Room.Listener {

    /**
     * Starts as NotConnected, becomes Connecting in connect, then Connected, Reconnecting, Failed
     * or Ended only through the room callbacks; disconnect itself does not set it.
     */
    private val mutableState = MutableStateFlow<WebRoom.ConnectionState>(WebRoom.ConnectionState.NotConnected)
    private val mutableDominantSpeakerId = MutableStateFlow<String?>(null)
    /**
     * Holds 0 until the first network quality callback; afterwards it takes the values of
     * NetworkQualityLevel.toInt, from -1 for unknown up to 5.
     */
    private val mutableNetworkQuality = MutableStateFlow(0)
    private val mutableMuted = MutableStateFlow(false)
    private val mutableHold = MutableStateFlow(false)
    /**
     * Buffered shared flows fed by emitFrom in coroutineScope, each carrying the identity of the
     * remote participant that joined or left.
     */
    private val participantConnectedEvents = SharedBufferFlow<String>()
    private val participantDisconnectedEvents = SharedBufferFlow<String>()

    /**
     * Keyed by identity; the local participant is stored under login.userId, remote ones under
     * their Twilio identity.
     */
    private val participants = TwilioParticipants()
    /**
     * Null for any call type other than VOIP_VIDEO, so every video step in this class is skipped
     * for audio calls.
     */
    private val video = if (callInfo.callType == CallType.VOIP_VIDEO) TwilioVideo(context, this) else null

    /**
     * Set by connect and cleared by disconnect; while it is null, track publishing, hold and video
     * callbacks do nothing on the room.
     */
    private var room: com.twilio.video.Room? = null
    private var audioTrack: LocalAudioTrack? = null
    /**
     * Kept so the data track listener can send replies; after disconnect it is null and replies
     * are dropped.
     */
    private var dataTrack: LocalDataTrack? = null

    override val state: StateFlow<WebRoom.ConnectionState> = mutableState
    override val isMuted: StateFlow<Boolean> = mutableMuted
    override val isHold: StateFlow<Boolean> = mutableHold
    override val dominantSpeakerId: StateFlow<String?> = mutableDominantSpeakerId
    override val networkQuality: StateFlow<Int> = mutableNetworkQuality
    override val onParticipantConnected: SharedFlow<String> = participantConnectedEvents
    override val onParticipantDisconnected: SharedFlow<String> = participantDisconnectedEvents

    fun getVideo(): TwilioVideo? {
        return video
    }

    fun getParticipants(): TwilioParticipants {
        return participants
    }

    // A disconnect with code 53118 ends the call normally instead of failing it.
    private fun isRecoverableCode(code: Int): Boolean {
        return code != 53118
    }

    /**
     * Does nothing when the identity has no entry yet, for example before onConnected has stored
     * the participants.
     */
    private fun syncParticipant(identity: String) {
        participants.get(identity)?.sync()
    }

    /**
     * Releases each participant's renders but leaves the entries in the map, so later syncs still
     * find them.
     */
    override fun clearVideoRenders() {
        for (participant in participants.value.values) {
            participant.release()
        }
    }

    /**
     * Re-syncs the local participant whenever the local video track or the mirroring flag emits,
     * so its entry sees the new value; both collectors run only for video calls.
     */
    init {
        video?.localVideoTrack?.collectIn(coroutineScope) {
            syncParticipant(login.userId)
        }
        video?.isMirrored?.collectIn(coroutineScope) {
            syncParticipant(login.userId)
        }
    }

    /**
     * The audio track is created enabled only when not muted; the hold flag is not consulted here,
     * so a hold set before connect leaves local audio enabled until setHold or setMute runs again.
     */
    override fun connect(accessToken: String, roomName: String) {
        audioTrack = LocalAudioTrack.create(context, !mutableMuted.value)
        // The video track is created before the builder so its value can be read below; if
        // TwilioVideo reports it through onCreateLocalVideoTrack at this point, room is still null
        // there and the track reaches the room only through the connect options.
        video?.createLocalVideoTrack()
        dataTrack = LocalDataTrack.create(context)

        val connectBuilder = ConnectOptions.Builder(accessToken)
            .roomName(roomName)
            .enableDominantSpeaker(true)
            .enableNetworkQuality(true)
            .networkQualityConfiguration(NetworkQualityConfiguration(
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_NONE
            ))

        audioTrack?.let { connectBuilder.audioTracks(listOf(it)) }

        // If no local video track exists at this moment the room is joined without video; a track
        // created later is published through onCreateLocalVideoTrack.
        video?.localVideoTrack?.value?.let { connectBuilder.videoTracks(listOf(it)) }

        dataTrack?.let { connectBuilder.dataTracks(listOf(it)) }

        // Video.connect returns the Room at once and reports the outcome through onConnected or
        // onConnectFailure, so the state is set to Connecting only after room is assigned.
        connectBuilder.build()
            .also { room = Video.connect(context, it, this) }

        mutableState.value = WebRoom.ConnectionState.Connecting
    }

    /**
     * The video track is destroyed while room is still set, so onDestroyLocalVideoTrack can still
     * reach the local participant; the room is then left and the audio and data tracks released.
     * The participant map is not cleared here.
     */
    override fun disconnect() {
        video?.setCameraEnabled(false)
        video?.destroyLocalVideoTrack()

        room?.disconnect()
        room = null

        audioTrack?.release()
        audioTrack = null

        dataTrack?.release()
        dataTrack = null
    }

    override fun onConnectFailure(room: com.twilio.video.Room, twilioException: TwilioException) {
        Timber.e(twilioException, "onConnectFailure")
        mutableState.value = WebRoom.ConnectionState.Failed
    }

    /**
     * The local participant is stored under login.userId rather than its Twilio identity, which is
     * the key syncParticipant(login.userId) relies on elsewhere.
     */
    override fun onConnected(room: com.twilio.video.Room) {
        Timber.v("onConnected")
        room.localParticipant?.let {
            it.setListener(localParticipantListener)
            participants.set(login.userId, it)
        }

        // Participants already in the room are handled like later joiners: listener set, current
        // hold applied to their audio, entry stored and a connected event emitted for each.
        for (remoteParticipant in room.remoteParticipants) {
            remoteParticipant.setListener(participantListener)
            participants.set(remoteParticipant.identity, remoteParticipant)
            applyHoldToRemoteAudio(remoteParticipant, mutableHold.value)
            participantConnectedEvents.emitFrom(coroutineScope, remoteParticipant.identity)
        }

        mutableState.value = WebRoom.ConnectionState.Connected
    }

    override fun onCreateLocalVideoTrack(localVideoTrack: LocalVideoTrack) {
        room?.localParticipant?.publishTrack(localVideoTrack)
    }

    override fun onDestroyLocalVideoTrack(localVideoTrack: LocalVideoTrack) {
        room?.localParticipant?.unpublishTrack(localVideoTrack)
    }

    /**
     * Traced: a null exception gives false and Ended, logged at INFO; code 53118 also gives false
     * and Ended; any other code gives true, an ERROR log and Failed.
     */
    override fun onDisconnected(room: com.twilio.video.Room, twilioException: TwilioException?) {
        val isRecoverableError = twilioException != null && isRecoverableCode(twilioException.code)
        Timber.log(if (isRecoverableError) Log.ERROR else Log.INFO, twilioException, "onDisconnected")
        mutableState.value = if (isRecoverableError) WebRoom.ConnectionState.Failed else WebRoom.ConnectionState.Ended
    }

    /**
     * A null speaker clears the id, so observers see null when nobody is dominant.
     */
    override fun onDominantSpeakerChanged(room: com.twilio.video.Room, remoteParticipant: RemoteParticipant?) {
        val newDominantId = remoteParticipant?.identity
        Timber.d("onDominantSpeakerChanged %s", newDominantId)
        mutableDominantSpeakerId.value = newDominantId
    }

    /**
     * Called by TwilioVideo when the local camera produces its first frame, so the local entry can
     * pick up the now-active video.
     */
    override fun onFirstFrameAvailable() {
        participants.get(login.userId)?.sync()
    }

    /**
     * The current hold flag is applied on join, so a participant arriving during hold is not
     * heard.
     */
    override fun onParticipantConnected(room: com.twilio.video.Room, remoteParticipant: RemoteParticipant) {
        Timber.d("onParticipantConnected %s", remoteParticipant.identity)
        remoteParticipant.setListener(participantListener)
        applyHoldToRemoteAudio(remoteParticipant, mutableHold.value)
        participants.set(remoteParticipant.identity, remoteParticipant)
        participantConnectedEvents.emitFrom(coroutineScope, remoteParticipant.identity)
    }

    /**
     * Only the map entry is removed; dominantSpeakerId is left as is even if it named this
     * participant.
     */
    override fun onParticipantDisconnected(room: com.twilio.video.Room, remoteParticipant: RemoteParticipant) {
        Timber.d("onParticipantDisconnected %s", remoteParticipant.identity)
        participants.remove(remoteParticipant.identity)
        participantDisconnectedEvents.emitFrom(coroutineScope, remoteParticipant.identity)
    }

    override fun onReconnected(room: com.twilio.video.Room) {
        Timber.d("onReconnected")
        mutableState.value = WebRoom.ConnectionState.Connected
    }

    /**
     * Reconnecting and onReconnected only toggle the state; participants and tracks are kept as
     * they are.
     */
    override fun onReconnecting(room: com.twilio.video.Room, twilioException: TwilioException) {
        Timber.d("onReconnecting")
        mutableState.value = WebRoom.ConnectionState.Reconnecting
    }

    override fun onRecordingStarted(room: com.twilio.video.Room) {
        Timber.d("onRecordingStarted")
    }

    override fun onRecordingStopped(room: com.twilio.video.Room) {
        Timber.d("onRecordingStopped")
    }

    /**
     * Remote playback is switched for participants currently in the room; later joiners get the
     * flag in onParticipantConnected. Example: muted is true and setHold(false) is called, so the
     * audio track is enabled with false and stays silent.
     */
    override fun setHold(isHold: Boolean) {
        room?.remoteParticipants?.forEach { applyHoldToRemoteAudio(it, isHold) }
        audioTrack?.enable(!isHold && !mutableMuted.value)

        // On hold the local video track is destroyed; on resume it is re-created only when the
        // camera was enabled, so a camera that was off stays off.
        if (isHold) {
            video?.destroyLocalVideoTrack()
        } else if (video?.isCameraEnabled?.value == true) {
            video.createLocalVideoTrack()
        }

        // The flag is stored last; applyHoldToRemoteAudio and the audio enable above use the
        // parameter, not this value.
        mutableHold.value = isHold
    }

    /**
     * Local audio stays off while on hold even if unmuted, because the track is enabled only when
     * both flags are false.
     */
    override fun setMute(isMute: Boolean) {
        audioTrack?.enable(!isMute && !mutableHold.value)
        syncParticipant(login.userId)
        mutableMuted.value = isMute
    }

    /**
     * Excludes any entry whose Twilio identity equals login.userId; the list is rebuilt from the
     * map on each read.
     */
    val remoteParticipants: Collection<TwilioParticipant>
        get() {
            return participants.value.values.filterNot { it.participant.identity == login.userId }
        }

    /**
     * Every audio and video track event re-syncs the participant's entry, except a failed video
     * subscription, which is only logged; of the data track events only a subscription does work.
     */
    private val participantListener = object : RemoteParticipant.Listener {

        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            Timber.v("onAudioTrackDisabled %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            Timber.v("onAudioTrackEnabled %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            Timber.v("onAudioTrackPublished %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            Timber.v("onAudioTrackSubscribed %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        ) {
            Timber.e(twilioException, "onAudioTrackSubscriptionFailed %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            Timber.v("onAudioTrackUnpublished %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            Timber.v("onAudioTrackUnsubscribed %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            Timber.v("onVideoTrackDisabled %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            Timber.v("onVideoTrackEnabled %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            Timber.d("onVideoTrackPublished")
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            Timber.v("onVideoTrackSubscribed %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) {
            // Unlike the audio case, no sync happens here, so the entry is not told of the
            // failure.
            Timber.e(twilioException, "onVideoTrackSubscriptionFailed")
        }

        override fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            Timber.d("onVideoTrackUnpublished")
            syncParticipant(remoteParticipant.identity)
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            Timber.v("onVideoTrackUnsubscribed %s", remoteParticipant.identity)
            syncParticipant(remoteParticipant.identity)
        }

        override fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {
        }

        // Routes this participant's data messages to dataTrackListener, which is the only place
        // incoming requests are handled.
        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {
            Timber.d("onDataTrackSubscribed")
            remoteDataTrack.setListener(dataTrackListener)
        }

        override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {
        }

        override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {
        }

        override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {
            Timber.d("onDataTrackSubscribed")
        }
    }

    /**
     * Apart from network quality, these local callbacks only log; a failed publication does not
     * change any state flow.
     */
    private val localParticipantListener = object : LocalParticipant.Listener {

        override fun onAudioTrackPublicationFailed(
            localParticipant: LocalParticipant,
            localAudioTrack: LocalAudioTrack,
            twilioException: TwilioException
        ) {
            Timber.e("onAudioTrackPublicationFailed")
        }

        override fun onAudioTrackPublished(
            localParticipant: LocalParticipant,
            localAudioTrackPublication: LocalAudioTrackPublication
        ) {
            Timber.d("onAudioTrackPublished")
        }

        override fun onDataTrackPublicationFailed(
            localParticipant: LocalParticipant,
            localDataTrack: LocalDataTrack,
            twilioException: TwilioException
        ) {
            Timber.e("onDataTrackPublicationFailed")
        }

        override fun onDataTrackPublished(
            localParticipant: LocalParticipant,
            localDataTrackPublication: LocalDataTrackPublication
        ) {
            Timber.d("onDataTrackPublished")
        }

        // The level is mapped to -1..5 before it reaches networkQuality.
        override fun onNetworkQualityLevelChanged(localParticipant: LocalParticipant, networkQualityLevel: NetworkQualityLevel) {
            val level = networkQualityLevel.toInt()
            Timber.v("onNetworkQualityLevelChanged: %d", level)
            mutableNetworkQuality.value = level
        }

        override fun onVideoTrackPublicationFailed(localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException) {
            Timber.e("onVideoTrackPublicationFailed")
        }

        override fun onVideoTrackPublished(localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication) {
            Timber.d("onVideoTrackPublished")
        }
    }

    // Answers GET_USER_INFO requests from the other side with the requested users' info.
    private val dataTrackListener = object : RemoteDataTrack.Listener {
        // Runs in coroutineScope so the user lookup can leave the calling thread. A message
        // missing type, requestType or an object payload makes the getter throw; that and a
        // non-string entry in userIds end in the catch below, so nothing is sent. Messages with
        // other type or requestType values are ignored. Example request:
        // {"type":"REQUEST","requestType":"GET_USER_INFO","payload":{"userIds":["a","b"]}}.
        override fun onMessage(remoteDataTrack: RemoteDataTrack, message: String) {
            Timber.d("onMessage: string - $message")
            coroutineScope.launch {
                try {
                    val oid = callInfo.orgId
                    val json = JSONObject(message)
                    val type = json.getString("type")
                    val requestType = json.getString("requestType")
                    val payload = json.getJSONObject("payload")
                    if (type == "REQUEST" && requestType == "GET_USER_INFO") {
                        val userIdsArray = payload.getJSONArray("userIds")
                        val userIds = ArrayList<String>()
                        for (index in 0 until userIdsArray.length()) {
                            userIds.add(userIdsArray.get(index) as String)
                        }
                        // getParticipantsSync runs on Dispatchers.IO because it is a blocking
                        // call; the org id comes from the call info.
                        val users = withContext(Dispatchers.IO) { login.getUserManager().getParticipantsSync(userIds, oid) }
                        val usersInfo = users.map { DataTrackUtil.convertToUserInfo(it) }
                        val usersInfoJSONArray = JSONArray(usersInfo)
                        val childPayload = JSONObject()
                        childPayload.put("usersInfo", usersInfoJSONArray)
                        // The reply mirrors the request: type RESPONSE, the same requestType, and
                        // a payload holding usersInfo as a JSON array.
                        val root = JSONObject()
                            .put("type", "RESPONSE")
                            .put("requestType", "GET_USER_INFO")
                            .put("payload", childPayload)

                        dataTrack?.send(root.toString())
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error getting json")
                }
            }
        }

        // Binary messages are only logged; all requests are expected as strings.
        override fun onMessage(remoteDataTrack: RemoteDataTrack, messageBuffer: ByteBuffer) {
            Timber.d("onMessage: byteBuffer")
        }
    }

    companion object {
        // Remote audio is silenced while the call is on hold.
        private fun applyHoldToRemoteAudio(remoteParticipant: RemoteParticipant, isHold: Boolean) {
            // Only publications whose track is currently subscribed are changed; a track
            // subscribed after this call is not covered by it.
            remoteParticipant.remoteAudioTracks.forEach { publication ->
                publication.remoteAudioTrack?.enablePlayback(!isHold)
            }
        }

        /**
         * The when is exhaustive over the enum: UNKNOWN becomes -1 and levels ZERO to FIVE become
         * 0 to 5.
         */
        fun NetworkQualityLevel.toInt(): Int {
            return when (this) {
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN -> -1
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO -> 0
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> 1
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> 2
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> 3
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> 4
                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> 5
            }
        }
    }
}
