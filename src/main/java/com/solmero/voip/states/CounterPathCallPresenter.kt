/*
 * Runs one PBX call over the SIP conversation SDK and turns its state into LiveData for the call
 * screen, the system connection and the call notification. Construction binds the SIP account,
 * registers the presenter under its call id, and subscribes both a conversation event handler and
 * a presenter-list observer. startCall then either starts an outgoing conversation or accepts an
 * incoming one already placed in activeConversation. Conversation events drive the ringback tone,
 * the elapsed-time counter, hold warnings and call end. merge pulls another presenter's
 * conversations into linkedConversations to form a conference, and endCall tears everything down
 * once, logging the call first.
 */
package com.solmero.voip.states

import android.content.Context
import android.media.ToneGenerator
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.rendator.sdk.SipAccount
import com.rendator.sdk.SipConversation
import com.rendator.sdk.SipConversationApi
import com.rendator.sdk.handler.SipConversationHandler
import com.rendator.sdk.pb.Conversation
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathExtensions.getDisplayNameAndNumber
import com.solmero.counterpath.CounterPathExtensions.setHold
import com.solmero.counterpath.CounterPathManager
import com.solmero.notification.TTNotificationManager
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.http.models.request.call.PostCallRequest
import com.solmero.utils.CallLogUtils
import com.solmero.utils.TTCallUtils
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.voip.VoIPCallActivity
import com.solmero.voip.VoIPManager
import com.solmero.voip.service.CallConnectionService
import com.solmero.voip.service.CallConnectionUtils
import com.twilio.video.LocalVideoTrack
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CounterPathCallPresenter(
    override var activity: VoIPCallActivity?,
    override val callInfo: VoIPManager.CallInfo,
    val counterPathManager: CounterPathManager,
) : CallPresenter, Conferenceable {
    companion object {
        /** Find a started CounterPathCallPresenter that isn't us or a nurse call. */
        fun findMergeablePbxPresenter(excludePresenter: CounterPathCallPresenter): CounterPathCallPresenter? {
            // The presenter map must already hold a value or this throws. The first qualifying
            // presenter in the map's iteration order is returned.
            for (presenter in CallPresenterManager.presentersLiveData.value!!.values) {
                if (presenter != excludePresenter && presenter is CounterPathCallPresenter &&
                    CallPresenterUtils.started(presenter) && presenter.callInfo.callType != CallType.PBX_NURSE_CALL
                ) {
                    return presenter
                }
            }
            return null
        }

        /**
         * Maps a failed transfer's SIP response code to a message. For example, 404 gives the
         * invalid phone number text, while 486 or any other code gives the generic transfer
         * failure text.
         */
        @VisibleForTesting
        internal fun getTransferErrorString(context: Context, errorCode: Int): String =
            if (errorCode == 404) context.getString(R.string.invalid_phone_number) else context.getString(R.string.call_transfer_failed)
    }

    /**
     * Conversations merged in from other presenters, each kept with the CallInfo of the call it
     * came from. Insertion order is kept, so when the active conversation ends, the earliest
     * merged one is promoted to active.
     */
    val linkedConversations: MutableSet<Pair<VoIPManager.CallInfo, SipConversation>> = LinkedHashSet()

    /**
     * Construction throws if callInfo has no callerId or the manager has no account for it.
     */
    val sipAccount: SipAccount = counterPathManager.getAccount(callInfo.callerId!!)!!

    override val isEarpieceAudioAllowed: Boolean = true

    override val callAudioState = MutableLiveData(1)

    init {
        CallPresenterUtils.linkCallAudioState(this)
    }

    override val snackBar = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()

    override val isStarted = MutableLiveData(false)

    private val app by lazy { SolmeRoApplication.app }

    private val scope = MainScope()

    /** Whether the call was initiated while we were in another call. */
    override val isCallWaiting: Boolean = TTCallUtils.isInAnyCall(app)

    override val callTypeTextLiveData = MutableLiveData<String>(null)

    override val callStateLiveData = MutableLiveData<String>()
    override val callStateColorLiveData = MutableLiveData<Int>()
    override val otherEntityLiveData = MutableLiveData<BaseEntity>()

    /** Whatever state of mergeability or splittability we are in. */
    override val conferenceButtonState = MutableLiveData(computeConferenceState())

    /**
     * Any presenter being added or removed can change whether a merge is possible, so the button
     * state is recomputed on every change to the presenter map.
     */
    private val presenterObserver = Observer<Map<String, CallPresenter>> {
        conferenceButtonState.value = computeConferenceState()
    }

    /** A job which triggers updates to [callStateLiveData] periodically. */
    private var counterJob: Job? by Delegates.observable<Job?>(null) { _, oldValue, newValue ->
        oldValue?.cancel()

        callStateColorLiveData.value = newValue?.let { R.color.on_duty_text_color }
            ?: R.color.attachment_preview_text
    }

    /**
     * A non-empty warning replaces the running timer text with the warning in the warning colour.
     * Clearing the warning restarts the timer from establishedTime, but only if the call is
     * established and not ended. Setting the same value again does nothing.
     */
    private var warning: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue.isNullOrEmpty()) {
                callStateLiveData.value = null
                callStateColorLiveData.value = R.color.attachment_preview_text

                if (establishedTime != null && !isEnded) {
                    counterJob = CallPresenterUtils.startCounter(scope, establishedTime!!, app, callStateLiveData)
                }
            } else {
                counterJob = null
                callStateColorLiveData.value = R.color.voip_state_warning
                callStateLiveData.value = newValue
            }
        }
    }

    init {
        callInfo.callId?.let { callId ->
            CallPresenterManager.registerPresenter(callId, this)
        }
    }

    override val isMuted = MutableLiveData(false).apply {
        // observeForever delivers the current value at once; before the call starts it is not
        // applied, and startCall applies the current state instead.
        observeForever {
            if (CallPresenterUtils.started(this@CounterPathCallPresenter)) {
                counterPathManager.muteMic(it)
            }
        }
    }

    /**
     * Hold changes are only sent to the SDK after the call has started and before it has ended.
     * The change is applied to the active conversation and to every linked one, so the whole
     * conference is held or resumed together.
     */
    override val onHold = MutableLiveData(false).apply {
        observeForever { hold ->
            if (CallPresenterUtils.started(this@CounterPathCallPresenter) && !isEnded) {
                activeConversation?.setHold(hold)
                for (linkedConversation in linkedConversations) linkedConversation.second.setHold(hold)
                updateHoldWarning(hold)
                conferenceButtonState.value = computeConferenceState()

                connection?.setStateWithPresenter(this@CounterPathCallPresenter)
                CallPresenterManager.onHoldChanged(this@CounterPathCallPresenter)
                TTNotificationManager.updateCallNotification(callInfo, this@CounterPathCallPresenter)
            }
        }
    }

    /**
     * Assigned from outside this presenter. Until then, every connection update here is skipped by
     * the safe calls.
     */
    override var connection: CallConnectionService.CallConnection? = null

    var dialedNumbers: String? = null
        private set

    override var establishedTime: Long? = null

    /**
     * Set only by endCall. isEnded exposes it, and it makes endCall run at most once.
     */
    private var ended = false

    private var toneGenerator: ToneGenerator? = null

    /**
     * For incoming calls this must be set before startCall, which only accepts it. For outgoing
     * calls startCall creates it. It becomes null when the call ends or when another presenter
     * merges it.
     */
    var activeConversation: SipConversation? = null

    override val callStatusLiveData: LiveData<ReconnectState?>? = null
    override val hideCallInfoLiveData: LiveData<Boolean>? = null
    override val hideButtonsLiveData: LiveData<Boolean>? = null
    override val localVideoTrackLiveData: LiveData<LocalVideoTrack?>? = null
    override val otherRoleLiveData: LiveData<Role?>? = null
    override val networkBannerLiveData: LiveData<Pair<String, String>?>? = null
    override val debugStateLiveData: LiveData<String?>? = null
    override val numCameras: LiveData<Int?>? = null
    override val isCameraEnabled: MutableLiveData<Boolean>? = null

    /**
     * Receives events for every conversation of the SIP account, including linked ones. Each event
     * first refreshes the shown names, and state-specific work then applies only to the active
     * conversation.
     */
    private val sipConversationHandler = object : SipConversationHandler.SipConversationHandlerAdapter() {
        override fun onNewConversationEvent(sipConversation: SipConversation, newEvent: Conversation.ConversationEvents.NewConversationEvent) {
            Timber.d("onNewConversationEvent")

            onConversationUpdated(sipConversation)
        }

        override fun onConversationStateChangedEvent(sipConversation: SipConversation, stateChangedEvent: Conversation.ConversationEvents.ConversationStateChangedEvent) {
            Timber.d("onConversationStateChangedEvent: %d", stateChangedEvent.conversationState)

            onConversationUpdated(sipConversation)

            if (sipConversation != activeConversation) return

            when (stateChangedEvent.conversationState) {
                // Start the ringback tone
                Conversation.ConversationState_RemoteRinging -> {
                    toneGenerator = VoIPManager.getDtmfStreamToneGenerator()
                    toneGenerator?.startTone(ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK)
                }
                // Established: start counting the call time once
                Conversation.ConversationState_Connected -> {
                    // The Connected event may arrive more than once, for example after a hold is
                    // released. The null check keeps the timer from restarting at zero on each
                    // one.
                    if (establishedTime == null) {
                        establishedTime = System.currentTimeMillis()
                        counterJob = CallPresenterUtils.startCounter(scope, establishedTime!!, app, callStateLiveData)

                        toneGenerator?.release()
                        toneGenerator = null
                        connection?.setStateWithPresenter(this@CounterPathCallPresenter)

                        TTNotificationManager.updateCallNotification(callInfo, this@CounterPathCallPresenter)
                    }
                }
                // The Early state is reached once early media is available, and the locally
                // generated ringback tone is released at that point.
                Conversation.ConversationState_Early -> {
                    toneGenerator?.release()
                    toneGenerator = null
                }
            }
        }

        override fun onConversationMediaChangedEvent(sipConversation: SipConversation, mediaChangedEvent: Conversation.ConversationEvents.ConversationMediaChangedEvent) {
            Timber.d("onConversationMediaChangedEvent")

            onConversationUpdated(sipConversation)
        }

        override fun onConversationEndedEvent(sipConversation: SipConversation, endedEvent: Conversation.ConversationEvents.ConversationEndedEvent) {
            Timber.d("onConversationEndedEvent: %s", sipConversation)

            // If a linked conference member hangs up, it is simply dropped from the conference.
            // The call only ends when the active conversation ends and no linked conversation is
            // left to promote.
            removeLinkedConversation(sipConversation)

            if (activeConversation != sipConversation) return

            val newActive = linkedConversations.firstOrNull()
            if (newActive != null) {
                linkedConversations.remove(newActive)
                activeConversation = newActive.second
                conferenceButtonState.value = computeConferenceState()
                onConversationUpdated(newActive.second)
            } else {
                // All three branches map the end reason the same way. They differ only in which
                // analytics event is recorded for auth failures and dialing rejections.
                val reason = when {
                    DisconnectReason.isAuthFailure(endedEvent.sipResponseCode) -> {
                        AnalyticsWrapper.trackPbxRegistration("PBX Auth Failure")
                        DisconnectReason.convertCounterPathEndReasonToDisconnectReason(endedEvent.endReason)
                    }
                    DisconnectReason.isDialingRejection(endedEvent.sipResponseCode) -> {
                        AnalyticsWrapper.trackPbxRegistration("PBX Dialing Rejection")
                        DisconnectReason.convertCounterPathEndReasonToDisconnectReason(endedEvent.endReason)
                    }
                    else -> DisconnectReason.convertCounterPathEndReasonToDisconnectReason(endedEvent.endReason)
                }
                endCall(reason)
            }
        }

        override fun onTransferProgressEvent(sipConversation: SipConversation, progressEvent: Conversation.ConversationEvents.TransferProgressEvent?) {
            onConversationUpdated(sipConversation)

            if (sipConversation != activeConversation) return

            // A failed transfer keeps this call alive and shows the error text. A null event
            // matches neither branch and changes nothing.
            if (progressEvent != null && progressEvent.progressEventType == Conversation.TransferProgressEventType_Failed) {
                snackBar.value = SingleEvent(
                    Pair(
                        getTransferErrorString(app, progressEvent.sipResponseCode),
                        true
                    )
                )
            } else if (progressEvent?.progressEventType == Conversation.TransferProgressEventType_Ringing) {
                // Once the transfer target is ringing, this leg is ended locally with reason code
                // 14.
                endCall(14)
            }
        }
    }

    /**
     * Every new conversation on this account uses these NAT traversal settings. The handler and
     * observer added here are removed again only in endCall.
     */
    init {
        val settings = Conversation.ConversationSettings().apply {
            natTraversalMode = 1
            natTraversalServerSource = 1
        }

        SipConversationApi.get(sipAccount).apply {
            setDefaultSettings(settings)
            addHandler(sipConversationHandler)
        }

        CallPresenterManager.presentersLiveData.observeForever(presenterObserver)
    }

    private fun computeConferenceState(): Conferenceable.ConferenceState {
        // The lazy delegate means the presenter map is only searched when there are no linked
        // conversations. Priority is SPLIT while a conference exists, then MERGE if another
        // started PBX call that is not a nurse call exists, then ADD.
        val mergeable by lazy(LazyThreadSafetyMode.NONE) { findMergeablePbxPresenter(this) }
        return when {
            linkedConversations.isNotEmpty() -> Conferenceable.ConferenceState.SPLIT
            mergeable != null -> Conferenceable.ConferenceState.MERGE
            else -> Conferenceable.ConferenceState.ADD
        }
    }

    /**
     * Requires activeConversation to be non-null; logCallEnd checks this before calling. Nurse
     * calls keep the name given in callInfo. For other calls an empty remote display name falls
     * back to the user part parsed from the SIP address.
     */
    private fun resolveRemoteName(sipAddress: String): String? {
        return if (callInfo.callType == CallType.PBX_NURSE_CALL)
            callInfo.displayName
        else if (activeConversation!!.state?.remoteDisplayName.isNullOrEmpty()) {
            CallPresenterUtils.getUsernameFromSipAddress(sipAddress)
        } else activeConversation!!.state?.remoteDisplayName
    }

    /**
     * Events for conversations that are neither active nor linked are ignored. Otherwise the
     * remote entity is rebuilt with one name per conversation, active first, joined by the
     * localized "and" separator, so a two-party conference shows something like "A and B".
     */
    private fun onConversationUpdated(sipConversation: SipConversation) {
        val linkedConversationEntry = linkedConversations.find { it.second == sipConversation }

        var changed = false

        if (sipConversation == activeConversation) {
            activeConversation = sipConversation
            changed = true
        }

        if (linkedConversationEntry != null) {
            linkedConversations.add(linkedConversationEntry.copy(second = sipConversation))
            changed = true
        }

        if (!changed) return

        val allNames = mutableListOf<SipConversation>()
        activeConversation?.let { allNames.add(it) }
        for (linkedConversation in linkedConversations) allNames.add(linkedConversation.second)

        val concat = app.getString(com.solmero.utils.ui.R.string.concat_and)
        val remoteName = allNames.joinToString(concat) { it.getDisplayNameAndNumber() ?: "" }
        otherEntityLiveData.value = activeConversation?.let { PBXCallEntity(remoteName, it.state.remoteAddress) }

        // Remote hold can start or stop with any conversation update, so the warning is
        // re-evaluated with the current local hold state.
        updateHoldWarning(onHold.value == true)
        TTNotificationManager.updateCallNotification(callInfo, this)
    }

    /**
     * The conversation is ended as well as removed, so splitting a conference member through this
     * path also hangs that member up.
     */
    private fun removeLinkedConversation(sipConversation: SipConversation) {
        val linkedConversation = linkedConversations.find { it.second == sipConversation }
        if (linkedConversation != null) {
            linkedConversations.remove(linkedConversation)
            sipConversation.end()
            conferenceButtonState.value = computeConferenceState()
        }
    }

    /**
     * The tone is sent only on the active conversation. dialedNumbers holds the whole string the
     * caller passes in and is replaced on each call.
     */
    fun dialNumber(toneId: Int, dialedNumbers: String) {
        activeConversation?.startDtmfTone(toneId, false)
        this.dialedNumbers = dialedNumbers
    }

    /**
     * Priority: an ended call shows no warning. After that, the remote side putting a connected
     * call on hold wins over a local hold.
     */
    private fun updateHoldWarning(hold: Boolean) {
        warning = when {
            isEnded -> null
            activeConversation?.state?.conversationState == Conversation.ConversationState_Connected &&
                    activeConversation?.state?.remoteHold == true -> app.getString(R.string.remote_on_hold)
            hold -> app.getString(R.string.call_on_hold)
            else -> null
        }
    }

    /**
     * The call log is written first because logCallEnd needs activeConversation, which is cleared
     * further down. Setting ended before updateHoldWarning clears the warning without restarting
     * the counter.
     */
    override fun endCall(disconnectReason: Int) {
        if (isEnded) return

        AnalyticsWrapper.trackPbxCalling("Disconnected")
        logCallEnd(disconnectReason)

        ended = true
        updateHoldWarning(onHold.value == true)
        counterJob = null
        CallPresenterUtils.showDisconnectReasonAndFinish(activity, disconnectReason)

        // The end tone plays only if there is still an active conversation. A presenter whose
        // conversation was merged away ends silently.
        activeConversation?.let { conversation ->
            VoIPManager.playEndTone()
            conversation.end()
            activeConversation = null
        }

        linkedConversations.forEach { it.second.end() }
        linkedConversations.clear()
        // Stopping the event handler and the presenter observer keeps this ended presenter from
        // reacting to later events on the shared account.
        SipConversationApi.get(sipAccount)?.removeHandler(sipConversationHandler)
        CallPresenterManager.presentersLiveData.removeObserver(presenterObserver)

        toneGenerator?.release()
        toneGenerator = null

        VoIPManager.configureAudio(false)

        // The system connection is only used from API 26 (Android O) onward, matching where
        // startCall and restore add the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connection?.setDisconnected(DisconnectReason.convertDisconnectReasonToDisconnectCause(disconnectReason))
            connection?.destroy()
        }
        TTNotificationManager.removeOngoingCallNotification(callInfo.callId)
        // Cancelling the scope stops every counter job started on it.
        scope.cancel("Call is ended")
        callInfo.callId?.let { CallPresenterManager.unregisterPresenter(it) }
    }

    override fun initUiState() {}

    /**
     * Logs a call entry for this call.
     *
     * @param disconnectReason the reason the call ended
     */
    private fun logCallEnd(disconnectReason: Int) {
        // No log entry is written when there is no active conversation, which includes presenters
        // whose conversation was merged away. The same applies if a needed name or address is
        // missing.
        val conversation = activeConversation ?: return

        // Prefers the account display name, falls back to the username, and gives up if both are
        // empty or null.
        val fromName = sipAccount.settings.displayName.takeUnless { it.isNullOrEmpty() } ?: sipAccount.settings.username ?: return

        val fromId = with(CounterPathManager) { sipAccount.toUriString() }
        val toId = conversation.state?.remoteAddress ?: return
        val toName = resolveRemoteName(toId) ?: return

        // Local and remote sides are swapped for incoming calls, so "from" is always the party who
        // placed the call.
        val fromIdString = if (callInfo.isOutgoing) fromId else toId
        val fromNameString = if (callInfo.isOutgoing) fromName else toName
        val toIdString = if (callInfo.isOutgoing) toId else fromId
        val toNameString = if (callInfo.isOutgoing) toName else fromName

        val time = establishedTime ?: System.currentTimeMillis()
        val direction = if (callInfo.isOutgoing) CallLogEntry.Direction.outgoing else CallLogEntry.Direction.incoming
        // Duration is in whole seconds and is 0 if the call never connected. For example, a call
        // established 90,500 ms before ending is logged as 90.
        val duration = establishedTime?.let { (System.currentTimeMillis() - it) / 1000 } ?: 0L

        val type = CallLogUtils.getPbxCallType(duration, disconnectReason, callInfo.callType)

        if (type == CallLogEntry.Type.missed_pbx_call) {
            AnalyticsWrapper.trackPbxCalling("Missed")
            TTNotificationManager.showMissedCallNotification(
                    callInfo,
                    PBXCallEntity(
                            CallLogUtils.getFormattedPbxDisplayNameAndNumber(app, fromNameString, fromIdString),
                            fromIdString
                    )
            )
        }

        val request = PostCallRequest(
                type,
                fromNameString,
                fromIdString,
                toNameString,
                toIdString,
                time,
                direction,
                duration
        )

        postCallLog(request)
    }

    /**
     * Runs on GlobalScope rather than the presenter scope, because endCall cancels that scope
     * right after logging, and the post must still complete. Failures, including a missing orgId,
     * are only logged.
     */
    private fun postCallLog(request: PostCallRequest) {
        GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    TT.getInstance().callManager.postCallLog(callInfo.orgId!!, request)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error posting PBX call")
            }
        }
    }

    override val isEnded: Boolean
        get() = ended

    override fun startCall() {
        // Repeated calls and calls after the end are ignored. isStarted is set before the
        // conversation exists, so a hold or mute change made during setup goes straight to the
        // SDK.
        if (isStarted.value == true || isEnded) return
        isStarted.value = true

        CallPresenterManager.setActivePresenter(this)
        VoIPManager.configureAudio(true)

        callStateLiveData.value = app.getString(R.string.connecting)
        val phoneNumber = requireNotNull(callInfo.callId) { "sipAddress cannot be null" }

        try {
            if (callInfo.isOutgoing) {
                // If the account is not registered, this throws, and the catch below ends the call
                // with LOCAL_ERROR.
                check(CallLogUtils.pbxAccountRegistered(counterPathManager, sipAccount)) { "No Pbx Account Registered" }

                CallPresenterManager.registerPresenter(phoneNumber, this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CallConnectionUtils.addOutgoingCall(app, callInfo)
                }

                val conversation = SipConversationApi.get(sipAccount).newConversation().apply {
                    addParticipant(phoneNumber)
                    setMediaEnabled(2, false)
                    start()
                }

                activeConversation = conversation
            } else {
                activeConversation?.accept()
            }

            // The mute observer ignores changes made before the call started, so the current mute
            // state is applied here.
            counterPathManager.muteMic(isMuted.value == true)
            connection?.setStateWithPresenter(this)
            TTNotificationManager.updateCallNotification(callInfo, this)
        } catch (ex: Exception) {
            Timber.e(ex, "Error starting call")
            endCall(DisconnectReason.LOCAL_ERROR)
        }
    }

    /**
     * The other presenter's conversations are detached before it is ended. Its endCall then ends
     * none of them and writes no log entry, while the conversations continue inside this call with
     * this call's hold state.
     */
    fun merge(presenter: CounterPathCallPresenter) {
        if (this == presenter) return

        val conv = presenter.activeConversation
        if (conv != null) {
            linkedConversations.add(Pair(presenter.callInfo, conv))
            linkedConversations.addAll(presenter.linkedConversations)
            conv.setHold(onHold.value == true)
            presenter.activeConversation = null
            for (entry in presenter.linkedConversations) entry.second.setHold(onHold.value == true)
            // Clearing this list must happen before presenter.endCall, which otherwise ends every
            // linked conversation it still holds.
            presenter.linkedConversations.clear()
            presenter.endCall(DisconnectReason.LOCAL_ENDED)
            conferenceButtonState.value = computeConferenceState()
        }
    }

    /** Makes [conversation] the active conversation of this presenter and resumes the call around it. */
    fun restore(conversation: SipConversation) {
        activeConversation = conversation
        isStarted.setValueIfChanged(true)
        CallPresenterManager.registerPresenter(callInfo.callId!!, this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CallConnectionUtils.addOutgoingCall(app, callInfo)
        }

        establishedTime = System.currentTimeMillis()

        counterJob = CallPresenterUtils.startCounter(scope, establishedTime!!, app, callStateLiveData)
        updateHoldWarning(onHold.value == true)
        connection?.setStateWithPresenter(this)
        TTNotificationManager.updateCallNotification(callInfo, this)
    }

    /** Transfer the call to the provided [username]. */
    fun transfer(username: String) {
        AnalyticsWrapper.trackPbxAdvancedCalling("Call Transfer")
        val sipUri = "sip:" + CounterPathManager.buildSipUriString(username, sipAccount.settings.domain)
        activeConversation?.transfer(sipUri)
    }
}

/** Whether the line of [sipAccount] last reported status 1 (registered) to [counterPathManager]. */
private fun CallLogUtils.pbxAccountRegistered(counterPathManager: CounterPathManager, sipAccount: SipAccount): Boolean =
    counterPathManager.accountStatusLiveData.value?.get(with(CounterPathManager) { sipAccount.toUriString() })?.second?.accountStatus == 1
