/*
 * Drives one SIP call on the softphone and exposes it as a CallSession whose flows the call
 * screen, notification and connection service observe. The phone tracks calls by a numeric id held
 * in softphoneId, and the init block combines the phone's per-call state map with that id into
 * State. Established starts a once-per-second label timer, while Ended runs onCallEnd, which
 * cancels the shared scope and releases the connection, notification and phone calls. startCall
 * either answers an incoming id that must already be set or dials out and stores the returned id.
 * TransferController places a second call to a transfer target, and SoftPhoneConference absorbs
 * another established session by merge and can later split it back into a new session.
 */
package com.solmero.voip.presenter

import android.media.ToneGenerator
import androidx.annotation.VisibleForTesting
import com.solmero.R
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.notification.TTNotificationSystem
import com.solmero.pbx.PbxManager
import com.solmero.pbx.PbxServiceProvider
import com.solmero.pbx.SipUtils
import com.solmero.pbx.VoipCallState
import com.solmero.sdk_common.provider.AppContextProvider
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.login.Login
import com.solmero.utils.CallLogUtils
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.flows.CoroutineLooper
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import com.solmero.utils.ui.flows.FlowExtensions.combined
import com.solmero.utils.ui.flows.FlowExtensions.emitFrom
import com.solmero.utils.ui.flows.SharedBufferFlow
import com.solmero.voip.VoIPManager
import com.solmero.voip.VoIPViewUtils
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.logging.VoipKibanaLogger
import com.solmero.voip.presenter.CallSessionExt.isEnded
import com.solmero.voip.presenter.CallSessionExt.isEstablished
import com.solmero.voip.service.CallConnectionService
import com.solmero.voip.service.CallConnectionUtils
import com.solmero.voip.states.CallSessionManager
import com.solmero.voip.states.CallSessionUtils
import com.solmero.voip.states.CallType
import com.solmero.voip.states.ConferenceState
import com.solmero.voip.states.DisconnectReason
import com.solmero.voip.states.ReconnectState
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SipCallSession(
    override val callInfo: VoipCallInfo,
    val pbxManager: PbxManager,
    val tt: TT,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val scope: CoroutineScope = MainScope(),
) : CallSession {

    // Replacing the counter job cancels the previous one
    private var counterJob: Job? by Delegates.observable<Job?>(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    private val context = AppContextProvider.appContext
    val phone = pbxManager.phone
    /**
     * Construction throws if the login id is missing from the logins map, and the two fields below
     * likewise require remoteSip and callerId to be non-null.
     */
    override val login: Login = tt.logins.value[callInfo.loginId]!!
    private val remoteSip = callInfo.remoteSip!!
    private val callerId = callInfo.callerId!!

    /**
     * Null until a phone call id is known: outgoing calls get it from phone.call in startCall, and
     * incoming or split sessions must have it set by their creator. Every per-call map lookup uses
     * it as the key, so flows built on it report defaults while it is null.
     */
    val softphoneId = MutableStateFlow<Long?>(null)
    override val state = MutableStateFlow<CallSession.State>(CallSession.State.NotConnected)
    override val isMuted = MutableStateFlow(phone.isMuted)
    override val callState = MutableStateFlow("")
    override val callStateColor = MutableStateFlow(com.solmero.utils.ui.R.color.cool_neutral_900)
    override val otherRole = MutableStateFlow<String?>(null)

    /**
     * Starts from a lookup with the still-null id; the IO collector in init keeps it current
     * afterwards.
     */
    override val otherEntity = MutableStateFlow<BaseEntity?>(phone.callEntities.value[softphoneId.value])

    override val callStatus: MutableStateFlow<ReconnectState>? = null
    override val shouldCloseActivity: MutableSharedFlow<Any> = SharedBufferFlow()
    override val isEarpieceAudioAllowed = true
    override val callTypeText = MutableStateFlow("")
    override val networkQuality: Nothing? = null
    override val isMessageSupported = false
    /**
     * Evaluated once at construction, so it reflects whether any call was active when this session
     * was created.
     */
    override val isCallWaiting = TTCallUtils.isInAnyCall(context)
    override val isMultipleParticipantsSupported = false
    private var fromSplitFlag = false

    /**
     * Nurse calls offer neither transfer nor conference; SoftPhoneConference, created further
     * down, reads the conference flag in its init to decide whether to track merge candidates.
     */
    override val isCallTransferSupported = callInfo.callType != CallType.PBX_NURSE_CALL
    override val isConferenceCallSupported = callInfo.callType != CallType.PBX_NURSE_CALL

    override val snackBar = MutableSharedFlow<Pair<String, Boolean>>()
    override val callAudioState = MutableStateFlow(CallSessionUtils.getDefaultCallAudioRoute(this))
    override val availableAudio = MutableStateFlow(VoIPViewUtils.getAudioOptions(this, context))
    override val debugState = MutableStateFlow("")

    override val video: CallCapability.Video? = null

    override val pbxDial: CallCapability.PbxDial = object : CallCapability.PbxDial {
        override val mySip = callerId
        override var dialedKeys = ""
        override val domain: String
            get() = SipUtils.getDomain(remoteSip)

        // Only the last character of key is played as a DTMF tone and appended to dialedKeys, and
        // the call notification is refreshed after each key.
        override fun dialKey(toneId: Int, key: String) {
            val char = key.last()
            phone.startDtmfTone(char)
            dialedKeys += char
            scope.launch { TTNotificationSystem.updateCallNotification(this@SipCallSession) }
        }
    }

    /**
     * Kept under its concrete type so endCall and onCallEnd can reach endTransfer and init can
     * observe transferTarget.
     */
    private val transferController = TransferController()
    override val transfer: CallCapability.Transfer = transferController

    val softPhoneConference = SoftPhoneConference()
    override val conference: CallCapability.Conference = softPhoneConference

    override val hold: CallCapability.Hold = object : CallCapability.Hold {
        // True only when the phone's local-hold map has a true entry for this call's id; a null id
        // or missing entry gives false.
        override val onLocalHold: StateFlow<Boolean> = phone.localHold
            .combine(softphoneId) { states, id -> states[id] ?: false }
            .stateIn(scope, SharingStarted.WhileActive(), false)

        // Remote hold counts only if this call is held and, when a merged call exists, that call
        // is held too: this id true with the merged id false gives false, while with no merged id
        // this call's flag alone decides.
        override val onRemoteHold: StateFlow<Boolean> =
            combine(phone.remoteHold, softphoneId, softPhoneConference.otherSoftphoneId) { states, id, confId ->
                (states[id] ?: false) && (confId == null || (states[confId] ?: false))
            }.stateIn(scope, SharingStarted.WhileActive(), false)

        // Applies to the merged call and to this call so a conference is held or resumed as a
        // whole; ids that are still null are skipped.
        override fun setLocalHold(onOff: Boolean) {
            softPhoneConference.otherSoftphoneId.value?.let { phone.setHold(it, onOff) }
            softphoneId.value?.let { phone.setHold(it, onOff) }
        }
    }

    /**
     * Assigning a connection immediately pushes the current session state into it; assigning null
     * only clears the field.
     */
    override var connection: CallConnectionService.CallConnection? = null
        set(value) {
            field = value
            value?.setStateWithPresenter(this)
        }

    init {
        CallSessionManager.registerSession(this)

        // Recomputes State whenever the phone's state map or the id changes; a null id or absent
        // entry maps to NotConnected.
        phone.callStates.combine(softphoneId) { states, id ->
            val oldState = state.value
            val new = when (val phoneState = states[id]) {
                is VoipCallState.NotConnected -> CallSession.State.NotConnected
                is VoipCallState.Connecting -> CallSession.State.Connecting
                is VoipCallState.Established -> CallSession.State.Established(phoneState.establishedTime)
                is VoipCallState.Closed -> {
                    // Duration is whole seconds since the previous Established state, e.g.
                    // established at 10,000 ms and closed at 75,500 ms gives 65; a call that
                    // closes before establishing, such as one rejected while ringing, gets 0.
                    val duration = if (oldState is CallSession.State.Established) {
                        (System.currentTimeMillis() - oldState.establishedTime) / 1000
                    } else {
                        0L
                    }
                    CallSession.State.Ended(phoneState.disconnectReason, duration)
                }

                null -> CallSession.State.NotConnected
            }
            state.value = new

            if (state.value is CallSession.State.Established) {
                VoipKibanaLogger.logCallEstablishedOnce(this, isIncoming, login)
            }

            // While merged, the conference object carries the session state instead of this
            // session's own connection.
            if (softPhoneConference.voipConference != null) {
                softPhoneConference.voipConference?.setStateWithPresenter(this)
            } else {
                connection?.setStateWithPresenter(this)
            }

            // Each Established result stops the ringback tone and assigns a new counter job, so
            // repeated emissions never leave two timers running.
            if (state.value is CallSession.State.Established) {
                TTNotificationSystem.updateCallNotification(this)
                toneGenerator?.release()
                toneGenerator = null
                counterJob = createCounterJob()
            } else if (state.value is CallSession.State.Ended) {
                // onCallEnd cancels scope, which also stops this collector, so no further states
                // are processed after Ended.
                val endedState = state.value as CallSession.State.Ended
                TTNotificationSystem.updateCallNotification(this)
                onCallEnd(endedState)
            }
        }.collectIn(scope) { }

        CallSessionUtils.linkCallAudioState(this, scope)

        // Refreshes the notification whenever either hold flag changes.
        scope.launch {
            hold.onLocalHold.combined(hold.onRemoteHold).collect {
                TTNotificationSystem.updateCallNotification(this@SipCallSession)
            }
        }

        // Runs on the IO dispatcher; the merged call info and transfer target act only as
        // triggers, their values are ignored, and the entity always comes from this session's own
        // id.
        scope.launch(ioDispatcher) {
            combine(
                phone.callEntities,
                softphoneId,
                softPhoneConference.otherCallInfo,
                transferController.transferTarget
            ) { entities, id, _, _ ->
                otherEntity.value = entities[id]
            }.collect()
        }
    }

    override val isKeypadSupported = true

    override fun startCall() {
        // Does nothing for an established or ended call, or for a session created by split, which
        // already carries a live phone call.
        if (isEstablished || isEnded || fromSplitFlag) return
        state.value = CallSession.State.Connecting
        callState.value = context.getString(R.string.connecting)
        VoipKibanaLogger.sendVoipMetrics(this, "initiated", login)
        val servicePbxManager = PbxServiceProvider.pbxManager
        val isPbxCall =
            callInfo.callType == CallType.PBX_NURSE_CALL || callInfo.callType == CallType.PBX
        // PBX and nurse calls need the service manager to start and to have at least one account;
        // otherwise a snackbar is shown and the call ends with LOCAL_ERROR and zero duration
        // before the phone is touched.
        if (isPbxCall && !(servicePbxManager.startup() && servicePbxManager.hasAccounts.value)) {
            snackBar.emitFrom(login.loginScope, context.getString(R.string.pbx_not_configured) to true)
            onCallEnd(CallSession.State.Ended(DisconnectReason.LOCAL_ERROR, 0))
            return
        }
        CallSessionManager.setActiveSession(this)
        isMuted.value = phone.isMuted
        // For incoming calls softphoneId must already be set, otherwise the !! throws and the
        // catch ends the call with LOCAL_ERROR.
        scope.launch {
            try {
                if (!callInfo.isOutgoing) {
                    phone.answerCall(softphoneId.value!!)
                } else {
                    CallConnectionUtils.addOutgoingCall(context, callInfo)

                    // Assigning the id lets the init collector follow this call's phone state from
                    // here on.
                    softphoneId.value = phone.call(remoteSip, callerId)
                    // The generator is released when the call becomes Established or in onCallEnd,
                    // which stops the ringback.
                    toneGenerator = VoIPManager.getDtmfStreamToneGenerator()
                    toneGenerator?.startTone(ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK)

                    VoipKibanaLogger.callRinging(this@SipCallSession, login)
                    TTNotificationSystem.updateCallNotification(this@SipCallSession)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error starting pbx call")
                onCallEnd(CallSession.State.Ended(DisconnectReason.LOCAL_ERROR, 0))
            }
        }
    }

    /**
     * Places the transfer as a separate phone call whose id lands in callId once phone.call
     * returns; a second transfer is ignored while transferTarget is set.
     */
    inner class TransferController : CallCapability.Transfer {
        var callId: Long? = null
        val transferTarget = MutableStateFlow<String?>(null)
        private var transferJob: Job? = null

        /**
         * Cancels a phone.call still in flight, then ends and clears the transfer call if its id
         * has arrived; with no transfer started it does nothing.
         */
        fun endTransfer(disconnectReason: DisconnectReason) {
            transferJob?.cancel("endCall")
            callId?.let {
                phone.endCall(it, disconnectReason)
                phone.clearCall(it)
            }
        }

        override fun transfer(number: String) {
            if (number.isEmpty() || transferTarget.value != null) return
            // Builds a SIP URI on the remote party's domain, e.g. number 1234 with a remote on
            // domain d gives sip:1234@d; a target equal to the current remote is ignored.
            val target = "sip:$number@${SipUtils.getDomain(remoteSip)}"
            if (target == remoteSip) return
            transferTarget.value = target
            transferJob = scope.launch {
                try {
                    callId = phone.call(target, callerId)
                } catch (e: Exception) {
                    Timber.e(e, "Error starting transfer call")
                    transferTarget.value = null
                }
            }
        }
    }

    /**
     * Asks the phone to end the merged call, any transfer call and this call; session cleanup is
     * not done here but in onCallEnd, which the init collector runs once it sees Closed.
     */
    override fun endCall(disconnectReason: DisconnectReason) {
        Timber.v("SoftphoneCallPresenter - endCall $remoteSip!")

        softPhoneConference.otherSoftphoneId.value?.let { phone.endCall(it, disconnectReason) }
        transferController.endTransfer(disconnectReason)
        softphoneId.value?.let { phone.endCall(it, disconnectReason) }
    }

    override fun toggleMuteState() {
        // The flow is set from what the phone reports after toggling, so both stay in step.
        phone.isMuted = !phone.isMuted
        isMuted.value = phone.isMuted
        VoipKibanaLogger.muteToggled(this, isMuted.value, login)
    }

    override fun setCallAudioState(audioState: Int) {
        callAudioState.value = audioState
        phone.setAudioRoute(audioState)
        // Audio options are recomputed after the route change because they are derived from this
        // session.
        availableAudio.value = VoIPViewUtils.getAudioOptions(this, context)
        VoipKibanaLogger.audioRouteChanged(this, audioState, login)
    }

    /**
     * Used on a session absorbed by another's merge: it stops this session's scope, timer and
     * notification and unregisters it without ending its phone call or connection, which the
     * merging session now owns.
     */
    private fun shutDown() {
        scope.cancel("shutDownForMerge")
        counterJob = null
        connection = null
        shouldCloseActivity.emitFrom(login.loginScope, Unit)
        TTNotificationSystem.removeOngoingCallNotification(callInfo.localId)
        CallSessionManager.unregisterSession(callInfo.localId)
    }

    override val isOutgoing get() = super.isOutgoing

    /**
     * conferenceState is SPLIT while a merged call is held, MERGE when another established
     * non-nurse session exists, and ADD otherwise.
     */
    inner class SoftPhoneConference : CallCapability.Conference {
        var voipConference: CallConnectionService.VoipConference? = null
        private val conferenceStateFlow = MutableStateFlow(ConferenceState.ADD)

        override val conferenceState: StateFlow<ConferenceState> = conferenceStateFlow
        val otherCallInfo = MutableStateFlow<VoipCallInfo?>(null)
        val otherSoftphoneId = MutableStateFlow<Long?>(null)
        val otherRemoteSip get() = otherCallInfo.value?.remoteSip

        init {
            // Re-evaluated whenever any registered session's state or the active session changes;
            // flatMapLatest resubscribes when the set of sessions itself changes.
            if (isConferenceCallSupported) {
                scope.launch(ioDispatcher) {
                    @OptIn(ExperimentalCoroutinesApi::class)
                    CallSessionManager.sessions
                        .flatMapLatest { sessions -> combine(sessions.values.map { it.state }) { it.toList() } }
                        .combined(CallSessionManager.activeSession)
                        .collect {
                            conferenceStateFlow.value = when {
                                otherCallInfo.value != null -> ConferenceState.SPLIT
                                findMergeCandidate(this@SipCallSession) != null -> ConferenceState.MERGE
                                else -> ConferenceState.ADD
                            }
                        }
                }
            }
        }

        /**
         * Does nothing without a candidate. Order matters: both connections join a new conference,
         * the other session is shut down so it no longer drives its connection, its ids are
         * adopted here, and only then does the phone merge the two calls, which requires both ids
         * to be set.
         */
        override fun merge() {
            val otherSession = findMergeCandidate(this@SipCallSession) ?: return
            val newConference = CallConnectionUtils.createConference(context)
            newConference.addConnection(this@SipCallSession.connection)
            newConference.addConnection(otherSession.connection)
            voipConference = newConference
            otherSession.shutDown()
            otherCallInfo.value = otherSession.callInfo
            otherSoftphoneId.value = otherSession.softphoneId.value
            phone.merge(otherSession.softphoneId.value!!, this@SipCallSession.softphoneId.value!!)
            CallSessionManager.setActiveSession(this@SipCallSession)
        }

        /**
         * Returns null when nothing is merged, and returns the info unchanged when the merged id
         * is missing. Otherwise it hands the merged call to a fresh SipCallSession with its id
         * preset and fromSplitFlag set, so startCall will not dial again, moves the matching
         * connection over by its local.id extra, ends the conference, and leaves the split call on
         * hold while this one resumes.
         */
        override fun split(): VoipCallInfo? {

            val otherInfo = otherCallInfo.value ?: run {
                return null
            }
            val otherId = otherSoftphoneId.value ?: run {
                return otherInfo
            }
            otherCallInfo.value = null
            otherSoftphoneId.value = null

            phone.split(otherId)

            // The new session uses the default dispatcher and scope and registers itself with
            // CallSessionManager in its init.
            val originalSession = SipCallSession(otherInfo, pbxManager, tt).apply {
                softphoneId.value = otherId
                fromSplitFlag = true
                availableAudio.value = this@SipCallSession.availableAudio.value
            }

            val splitConnection = voipConference?.connections
                ?.find { it.extras.getString("local.id") == otherInfo.localId }
            if (splitConnection != null) {
                voipConference?.removeConnection(splitConnection)
                originalSession.connection = splitConnection as CallConnectionService.CallConnection
            }

            voipConference?.removeConnection(this@SipCallSession.connection)
            voipConference?.end(DisconnectReason.LOCAL_ENDED)
            voipConference = null

            originalSession.hold.setLocalHold(true)

            this@SipCallSession.hold.setLocalHold(false)

            return otherInfo
        }

    }

    /**
     * Keeps an earlier Ended state rather than overwriting it, but still logs, posts the call log
     * and tears down with the given reason; posting failures are logged and never stop teardown.
     * Cancelling scope stops the state collector, timer and hold flows.
     */
    @VisibleForTesting
    internal fun onCallEnd(endedState: CallSession.State.Ended) {

        if (!isEnded) {
            state.value = endedState
        }

        VoipKibanaLogger.callEnded(this, endedState.disconnectReason, endedState.duration, login)

        try {
            postCallLog(endedState.disconnectReason, endedState.duration)
        } catch (e: Throwable) {
            Timber.e(e, "failed to post pbx call")
        }

        softPhoneConference.voipConference?.end(endedState.disconnectReason)
        softPhoneConference.voipConference = null
        connection?.end(endedState.disconnectReason)
        connection = null
        scope.cancel("onCallEnd")
        counterJob = null
        VoIPManager.playEndTone()
        TTNotificationSystem.removeOngoingCallNotification(callInfo.localId)
        CallSessionManager.unregisterSession(callInfo.localId)

        // Phone calls are cleared after unregistering, so the emptiness check below already sees
        // this session removed.
        softphoneId.value?.let { phone.clearCall(it) }
        softPhoneConference.otherSoftphoneId.value?.let { phone.clearCall(it) }
        transferController.endTransfer(endedState.disconnectReason)
        // Clears all phone state only when this was the last registered session.
        if (CallSessionManager.sessions.value.isEmpty()) {
            phone.clearAll()
        }
        toneGenerator?.release()
        toneGenerator = null
    }

    /**
     * Every 1000 ms on the IO dispatcher rewrites the status label and its color: local hold wins
     * over remote hold, then the elapsed timer. E.g. established 125 s ago passes minutes 2 and
     * seconds 5 to timer_secs_format; with no established time the label is empty.
     */
    private fun createCounterJob(): Job {
        return CoroutineLooper.createLooper(1_000, scope, ioDispatcher) {
            val startTime = establishedTime
            val conferenceRemoteSip = softPhoneConference.otherRemoteSip
            callState.value = when {
                phone.localHold.value[softphoneId.value] == true -> {
                    callStateColor.value = R.color.voip_state_warning
                    context.getString(R.string.call_on_hold)
                }

                // Remote hold text appears only when the merged call, if any, is remote-held too,
                // matching onRemoteHold.
                phone.remoteHold.value[softphoneId.value] == true && (conferenceRemoteSip == null || phone.remoteHold.value[softPhoneConference.otherSoftphoneId.value] == true) -> {
                    callStateColor.value = R.color.voip_state_warning
                    context.getString(R.string.remote_on_hold)
                }

                startTime != null -> {
                    callStateColor.value = com.solmero.utils.ui.R.color.success_500
                    val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
                    context.getString(
                        R.string.timer_secs_format,
                        elapsedSeconds / 60,
                        elapsedSeconds % 60
                    )
                }

                else -> ""
            }
        }
    }
    private var toneGenerator: ToneGenerator? = null

    companion object {
        /** First other established, non nurse SIP session that can be merged with [excludePresenter]. */
        fun findMergeCandidate(excludePresenter: SipCallSession): SipCallSession? {
            // Returns the first match in the sessions map's iteration order.
            return CallSessionManager.sessions.value.values.filterIsInstance<SipCallSession>().find {
                it != excludePresenter &&
                        it.isEstablished &&
                        it.callInfo.callType != CallType.PBX_NURSE_CALL
            }
        }
    }

    fun getMyRoleName(): String? {
        // Gives the account display name only for role accounts; null otherwise or when callerId
        // has no account.
        return pbxManager.registry.accounts.value[callerId]?.takeIf { isRoleCall() }?.displayName
    }

    fun isRoleCall(): Boolean {
        return pbxManager.registry.accounts.value[callerId]?.metadata?.type == SipAccountMetadata.Type.Role
    }

    /**
     * From and to are swapped by direction: on an outgoing call this user is from and the remote
     * SIP is to, and the reverse on incoming. The start time falls back to now if the call never
     * established.
     */
    private fun postCallLog(disconnectReason: DisconnectReason, duration: Long) {
        val myDisplayName = pbxManager.registry.accounts.value[callerId]?.displayNameWithFallbacks

        val toNumber = if (callInfo.isOutgoing) remoteSip else callerId
        val toName = if (callInfo.isOutgoing) callInfo.displayName else myDisplayName
        val fromNumber = if (callInfo.isOutgoing) callerId else remoteSip
        val fromName = if (callInfo.isOutgoing) myDisplayName else callInfo.displayName
        val startdate = establishedTime ?: System.currentTimeMillis()
        val direction =
            if (callInfo.isOutgoing) CallLogEntry.Direction.outgoing else CallLogEntry.Direction.incoming
        val callType =
            CallLogUtils.getPbxCallType(duration, disconnectReason, callInfo.callType)
        // An incoming call classified as missed also raises a missed-call notification, with empty
        // strings where the name or number is unknown.
        if (!callInfo.isOutgoing && callType == CallLogEntry.Type.missed_pbx_call) {
            TTNotificationSystem.showMissedCallNotification(
                callInfo,
                PBXCallEntity(
                    CallLogUtils.getFormattedPbxDisplayNameAndNumber(context, fromName ?: "", fromNumber),
                    phone.callEntities.value[softphoneId.value]?.number ?: ""
                )
            )
        }
        // Launched on the login scope rather than this session's scope, because onCallEnd cancels
        // scope right after calling this; errors are only logged.
        login.loginScope.launch {
            try {
                withContext(ioDispatcher) {
                    CallLogUtils.postPbxCall(
                        login,
                        fromName,
                        fromNumber,
                        toName,
                        toNumber,
                        callType,
                        startdate,
                        direction,
                        duration
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error posting PBX call")
            }
        }
    }
}
