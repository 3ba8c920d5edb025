/*
 * The presenter of a VoIP audio or video call (Twilio Video). An outgoing call asks the server for
 * a room (/v2/voip_call, or /v2/quick_voip_call for a phone number) and connects to it with the
 * token it returns; an incoming call answers and joins the room named by its callId. The room's
 * events drive the LiveData that VoIPCallActivity shows; ending the call leaves the room and tells
 * the server. The request runners, the camera callback and the call-state observables beside it
 * in this package work on its members.
 */
package com.solmero.voip.states

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.notification.TTNotificationManager
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.call.CallManager
import com.solmero.ttandroid.call.payload.AddParticipantsPayload
import com.solmero.ttandroid.call.payload.AnswerPayload
import com.solmero.ttandroid.call.payload.EndCallPayload
import com.solmero.ttandroid.call.payload.StartCallPayload
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.http.models.request.call.EndVoipCallRequest
import com.solmero.ttandroid.sse.VoipCallHandler
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.voip.VoIPCallActivity
import com.solmero.voip.VoIPManager
import com.solmero.voip.service.CallConnectionService
import com.solmero.voip.service.CallConnectionUtils
import com.twilio.video.Camera2Capturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tvi.webrtc.Camera2Enumerator

class TwilioVideoPresenter(
    override var activity: VoIPCallActivity?,
    override val callInfo: VoIPManager.CallInfo,
) : CallPresenter, Room.Listener {

    companion object {
        /**
         * The "voip_call" events of the SSE stream and of FCM: a new call rings (through Telecom,
         * or a notification where Telecom does not take it), and a call ended or answered
         * elsewhere ends the presenter of its room.
         */
        fun onVoipCallEvent(context: Context, data: VoipCallHandler.VoipCallData) {
            val presenter = CallPresenterManager.getPresenter(data.roomName)
            when (data.type) {
                VoipCallHandler.VoipCallData.Type.incoming_call -> {
                    val payload = data.payload as? StartCallPayload ?: return
                    if (presenter != null || payload.callerId == TT.getInstance().accountManager.userId) return
                    val callInfo = VoIPManager.CallInfo(
                        payload.name, payload.orgId, (payload.recipientIds.orEmpty() + payload.callerId), data.roomName, isOutgoing = false,
                        callType = if (payload.isVideo) CallType.VOIP_VIDEO else CallType.VOIP_AUDIO,
                        groupId = payload.groupId, roleIds = payload.userToRoleIds, callerId = payload.callerId
                    )
                    val incoming = TwilioVideoPresenter(null, callInfo)
                    payload.patientId?.let { incoming.patientId.value = it }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !CallConnectionUtils.addIncomingCall(context, callInfo)) {
                        TTNotificationManager.showIncomingCallNotification(callInfo, incoming)
                    }
                }
                VoipCallHandler.VoipCallData.Type.call_ended -> presenter?.endCall(
                    if (presenter.isStarted.value == true) DisconnectReason.REMOTE_ENDED else DisconnectReason.REMOTE_DECLINED
                )
                VoipCallHandler.VoipCallData.Type.call_answered -> {
                    val answeredBy = (data.payload as? AnswerPayload)?.userId
                    // This user answered on another device: the call stops ringing here.
                    if (presenter != null && presenter.isStarted.value != true && answeredBy == (presenter as? TwilioVideoPresenter)?.currentUserId) {
                        presenter.endCall(DisconnectReason.REMOTE_ENDED)
                    }
                }
                VoipCallHandler.VoipCallData.Type.call_state -> Unit
            }
        }
    }

    val application: Application = SolmeRoApplication.app
    val voipService: CallManager = TT.getInstance().callManager
    val scope = MainScope()
    val currentUserId: String = TT.getInstance().accountManager.userId!!

    /** Everyone in the call, the current user included. */
    val userIds: MutableSet<String> = LinkedHashSet(callInfo.recipientIds + currentUserId)
    val userIdToRoleIds: Map<String, Set<String>>? = callInfo.roleIds
    val userIdToCallerMap: MutableMap<String, Set<String>> = ArrayMap<String, Set<String>>().apply {
        callInfo.userToProxyMap?.let { putAll(it) }
    }
    val participantMap: MutableMap<String, Any> = ArrayMap()
    val patientId = MutableLiveData<String?>(null)
    val isPatientCall: Boolean
        get() = patientId.value != null

    /** Why each user who left or never joined is out of the call, by user id. */
    val disconnectedReasonMap: MutableMap<String, String> = ArrayMap()
    fun getDisconnectedUserIds(): Set<String> = disconnectedReasonMap.keys

    private val mainHandler = Handler(Looper.getMainLooper())
    fun mainHandler(): Handler = mainHandler

    override var connection: CallConnectionService.CallConnection? = null
    override val isEarpieceAudioAllowed: Boolean = callInfo.callType == CallType.VOIP_AUDIO
    override val callAudioState = MutableLiveData(
        if (isEarpieceAudioAllowed) android.telecom.CallAudioState.ROUTE_EARPIECE else android.telecom.CallAudioState.ROUTE_SPEAKER
    )

    init {
        CallPresenterUtils.linkCallAudioState(this)
    }

    override val isStarted = MutableLiveData(false)
    override val hideButtonsLiveData: LiveData<Boolean>? = null
    override val hideCallInfoLiveData: LiveData<Boolean>? = null
    override val debugStateLiveData: LiveData<String?>? = null
    override val otherEntityLiveData = MutableLiveData<BaseEntity?>()
    override val otherRoleLiveData = MutableLiveData<Role?>()
    override val callStateLiveData = MutableLiveData<String>()
    override val callStateColorLiveData = MutableLiveData<Int>()
    override val callTypeTextLiveData = MutableLiveData<String?>(
        application.getString(if (callInfo.callType == CallType.VOIP_VIDEO) R.string.ongoing_video_call else R.string.ongoing_audio_call)
    )
    override val callStatusLiveData = MutableLiveData<ReconnectState?>()
    override val localVideoTrackLiveData = MutableLiveData<LocalVideoTrack?>()
    override val numCameras = MutableLiveData<Int?>(Camera2Enumerator(application).deviceNames.size)
    override val snackBar = MutableLiveData<SingleEvent<Pair<String, Boolean>>?>()
    override val networkBannerLiveData: LiveData<Pair<String, String>?>? = null

    override var establishedTime: Long? = null
    private var ended = false
    override val isEnded: Boolean
        get() = ended
    override val isCallWaiting: Boolean = CallPresenterManager.hasStartedCalls()

    /** Any reassignment cancels the previous counter. */
    var counterJob: Job? by CounterJobObservable(null, this)

    /** A warning shown instead of the elapsed time; null shows the time again. */
    private var warning: String? by CallStateObservable(null, this)

    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    var localVideoTrack: LocalVideoTrack? = null
        private set
    var activeCameraId: String? = null
        private set

    private val cameraCallback = CameraAvailabilityCallback(this)
    private val cameraManager = application.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    override val isMuted = MutableLiveData(false).apply {
        observeForever { localAudioTrack?.enable(it != true && onHold.value != true) }
    }

    override val onHold: MutableLiveData<Boolean> = MutableLiveData(false).apply {
        observeForever { hold ->
            localAudioTrack?.enable(hold != true && isMuted.value != true)
            localVideoTrack?.enable(hold != true)
            if (CallPresenterUtils.started(this@TwilioVideoPresenter) && !isEnded) {
                warning = if (hold == true) application.getString(R.string.on_hold) else null
                CallPresenterManager.onHoldChanged(this@TwilioVideoPresenter)
                connection?.setStateWithPresenter(this@TwilioVideoPresenter)
            }
        }
    }

    override val isCameraEnabled: MutableLiveData<Boolean> = MutableLiveData(callInfo.callType == CallType.VOIP_VIDEO).apply {
        observeForever { enabled ->
            if (enabled == true) recreateLocalVideoTrack() else releaseLocalVideoTrack()
        }
    }

    init {
        callInfo.callId?.let { CallPresenterManager.registerPresenter(it, this) }
        cameraManager.registerAvailabilityCallback(cameraCallback, mainHandler)
    }

    override fun initUiState() {
        if (callStateLiveData.value == null && establishedTime == null) {
            callStateLiveData.value = application.getString(
                if (callInfo.isOutgoing || isStarted.value == true) R.string.connecting else R.string.incoming_call
            )
        }
    }

    override fun startCall() {
        if (isStarted.value == true || isEnded) return
        isStarted.value = true
        CallPresenterManager.setActivePresenter(this)
        VoIPManager.configureAudio(true)
        callStateLiveData.value = application.getString(R.string.connecting)

        scope.launch {
            try {
                val accessToken: String
                if (callInfo.isOutgoing) {
                    val response = withContext(Dispatchers.IO) { StartCallLambda(this@TwilioVideoPresenter)() }
                    callInfo.roomName = response.roomName
                    response.disabledParticipants?.let { disconnectedReasonMap.putAll(it) }
                    CallPresenterManager.registerPresenter(response.roomName, this@TwilioVideoPresenter)
                    accessToken = response.accessToken
                } else {
                    val roomName = requireNotNull(callInfo.roomName) { "roomName cannot be null" }
                    withContext(Dispatchers.IO) {
                        VoipCallAnswerer(this@TwilioVideoPresenter, roomName, callInfo.localId, AnswerPayload(currentUserId))()
                    }
                    accessToken = withContext(Dispatchers.IO) { VoipCallJoiner(this@TwilioVideoPresenter, roomName)() }.accessToken
                }
                if (isEnded) return@launch
                connect(accessToken, callInfo.roomName!!)
                connection?.setStateWithPresenter(this@TwilioVideoPresenter)
                TTNotificationManager.updateCallNotification(callInfo, this@TwilioVideoPresenter)
            } catch (ex: Exception) {
                Timber.e(ex, "Error starting call")
                endCall(DisconnectReason.LOCAL_ERROR)
            }
        }
    }

    private fun connect(accessToken: String, roomName: String) {
        localAudioTrack = LocalAudioTrack.create(application, isMuted.value != true)
        val builder = ConnectOptions.Builder(accessToken).roomName(roomName)
        localAudioTrack?.let { builder.audioTracks(listOf(it)) }
        localVideoTrack?.let { builder.videoTracks(listOf(it)) }
        room = Video.connect(application, builder.build(), this)
    }

    /** Invites one more user to the running call; the response is shown as a snackbar on failure. */
    fun inviteParticipant(userId: String, roleId: String?, patientKey: String) {
        val roomName = callInfo.roomName ?: return
        userIds.add(userId)
        disconnectedReasonMap.remove(userId)
        val payload = VoIPManager.generateVideoJsonPayload(
            application, TT.getInstance(), callInfo, callInfo.groupId, userIds,
            roleId?.let { mapOf(userId to setOf(it)) } ?: userIdToRoleIds, false,
            patientId.value, participantMap, userIdToCallerMap.keys
        )
        scope.launch {
            withContext(Dispatchers.IO) { VoipCallParticipantAdder(this@TwilioVideoPresenter, roomName, userId, payload)() }
                .onFailure {
                    userIds.remove(userId)
                    snackBar.value = SingleEvent(Pair(application.getString(R.string.voip_call_ended_failed), true))
                }
                .onSuccess {
                    val addPayload = AddParticipantsPayload(
                        currentUserId, roomName, listOf(userId), roleId?.let { mapOf(userId to listOf(it)) },
                        if (patientKey == "p_id") patientId.value else null
                    )
                    withContext(Dispatchers.IO) { VoipCallUpdater(this@TwilioVideoPresenter, roomName, callInfo.localId, addPayload)() }
                }
        }
    }

    fun recreateLocalVideoTrack() {
        releaseLocalVideoTrack()
        val enumerator = Camera2Enumerator(application)
        val cameraId = activeCameraId ?: enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
            ?: enumerator.deviceNames.firstOrNull() ?: return
        activeCameraId = cameraId
        localVideoTrack = LocalVideoTrack.create(application, onHold.value != true, Camera2Capturer(application, cameraId))
        localVideoTrackLiveData.value = localVideoTrack
        localVideoTrack?.let { room?.localParticipant?.publishTrack(it) }
    }

    private fun releaseLocalVideoTrack() {
        localVideoTrack?.let { track ->
            room?.localParticipant?.unpublishTrack(track)
            track.release()
        }
        localVideoTrack = null
        localVideoTrackLiveData.value = null
    }

    /** Moves to the next camera of the device. */
    fun switchCamera() {
        val cameraIds = Camera2Enumerator(application).deviceNames
        if (cameraIds.size < 2) return
        activeCameraId = cameraIds[(cameraIds.indexOf(activeCameraId) + 1) % cameraIds.size]
        if (isCameraEnabled.value == true) recreateLocalVideoTrack()
    }

    override fun endCall(disconnectReason: Int) {
        if (isEnded) return
        ended = true
        counterJob = null
        CallPresenterUtils.showDisconnectReasonAndFinish(activity, disconnectReason)

        room?.disconnect()
        room = null
        localAudioTrack?.release()
        localAudioTrack = null
        releaseLocalVideoTrack()
        cameraManager.unregisterAvailabilityCallback(cameraCallback)
        VoIPManager.playEndTone()
        VoIPManager.configureAudio(false)

        callInfo.roomName?.let { roomName ->
            val reason = when (disconnectReason) {
                DisconnectReason.LOCAL_REJECTED -> VoipCallHandler.VoipCallData.Reason.declined
                DisconnectReason.LOCAL_ERROR -> VoipCallHandler.VoipCallData.Reason.failed
                DisconnectReason.LOCAL_TIMEOUT -> VoipCallHandler.VoipCallData.Reason.unanswered
                else -> VoipCallHandler.VoipCallData.Reason.ended
            }
            // GlobalScope rather than scope, so the request survives scope.cancel() below.
            GlobalScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        voipService.endVoipCall(null, roomName, EndVoipCallRequest(reason, callInfo.localId, EndCallPayload(currentUserId)))
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error ending voip call")
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connection?.setDisconnected(DisconnectReason.convertDisconnectReasonToDisconnectCause(disconnectReason))
            connection?.destroy()
        }
        TTNotificationManager.removeOngoingCallNotification(callInfo.callId)
        scope.cancel("Call is ended")
        callInfo.callId?.let { CallPresenterManager.unregisterPresenter(it) }
    }

    override fun onConnected(room: Room) {
        Timber.d("onConnected: %s", room.name)
        establishedTime = System.currentTimeMillis()
        warning = null
        callStateLiveData.value = null
        counterJob = CallPresenterUtils.startCounter(scope, establishedTime!!, application, callStateLiveData)
        connection?.setStateWithPresenter(this)
        room.remoteParticipants.forEach { onParticipantConnected(room, it) }
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        Timber.e(twilioException, "onConnectFailure")
        endCall(DisconnectReason.LOCAL_ERROR)
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        callStatusLiveData.value = ReconnectState.RECONNECTING
        warning = application.getString(R.string.reconnecting)
    }

    override fun onReconnected(room: Room) {
        callStatusLiveData.value = ReconnectState.RECONNECTED
        warning = null
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        endCall(if (twilioException == null) DisconnectReason.REMOTE_ENDED else DisconnectReason.REMOTE_ERROR)
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        userIds.add(remoteParticipant.identity)
        disconnectedReasonMap.remove(remoteParticipant.identity)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        disconnectedReasonMap[remoteParticipant.identity] = VoipCallHandler.VoipCallData.Reason.ended.name
        // A call of two ends when the other side leaves.
        if (callInfo.groupId == null && room.remoteParticipants.isEmpty() && userIds.size <= 2) {
            endCall(DisconnectReason.REMOTE_ENDED)
        }
    }

    override fun onRecordingStarted(room: Room) = Unit

    override fun onRecordingStopped(room: Room) = Unit
}
