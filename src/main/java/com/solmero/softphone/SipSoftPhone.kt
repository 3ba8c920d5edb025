/*
 * Bridges the softphone library's listener callbacks to the SipPhone interface. Callbacks record
 * each call in one map of CallInfo keyed by the library's event id, and four eagerly shared flows
 * derive per-call entity, state and hold views from that map. Command methods look calls up in the
 * same map by event id, so a call can only be controlled after a callback has recorded it. call()
 * and transfer() suspend until the map or its derived flows show the library's response. Transfer
 * results pass from onTransferResult to transfer() through a channel.
 */
package com.solmero.softphone

import android.content.Context

import com.solmero.pbx.CallTransferException
import com.solmero.pbx.PbxLine
import com.solmero.pbx.PbxRegistry
import com.solmero.pbx.SipPhone
import com.solmero.pbx.VoipCallState
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.flows.FlowExtensions.clear
import com.solmero.utils.ui.flows.FlowExtensions.mutate
import com.solmero.utils.ui.flows.SharedBufferFlow
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.CallType
import com.solmero.voip.states.DisconnectReason

import cz.dorvezo.libsoftphone.data.AudioRoute
import cz.dorvezo.libsoftphone.data.Call
import cz.dorvezo.libsoftphone.data.Voicemail
import cz.dorvezo.libsoftphone.event.CallEvent
import cz.dorvezo.libsoftphone.support.Listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile

import org.jetbrains.annotations.TestOnly

import timber.log.Timber

/**
 * The Long call ids taken and returned by every public method are the library's call event ids,
 * the same keys used in callStateMap.
 */
class SipSoftPhone(
    private val scope: CoroutineScope,
    private val registry: PbxRegistry,
    private val tt: TT,
    private val context: Context,
    private val dorvezo: DorvezoWrapper = DorvezoWrapper(),
) : SipPhone, Listeners.OnNewCall, Listeners.OnCallStateChanged, Listeners.OnAudioRouteChanged,
    Listeners.OnVoicemail, Listeners.OnCallHoldStateChanged,
    Listeners.OnTransferOffered, Listeners.OnTransferResult {
    /**
     * State and holdStates stay null until a matching callback arrives. callId is the string
     * resolved through the account's line, which is separate from the Long event id used as the
     * map key.
     */
    private data class CallInfo(
        val call: DorvezoWrapper.CallEvent,
        val callId: String,
        val state: VoipCallState?,
        val holdStates: Call.HoldStates?,
    )

    companion object {
        /**
         * Replaces the value only when the key maps to a non-null value and reports whether it
         * did. This lets a caller insert a fresh entry when the key is absent, as the
         * Trying/Ringing branch does.
         */
        private fun <K, V> MutableMap<K, V>.updateIfPresent(key: K, onUpdate: (V) -> V): Boolean {
            val current = get(key)
            return if (current != null) {
                put(key, onUpdate(current))
                true
            } else {
                false
            }
        }

        /**
         * Maps a terminal library state to the reason stored in VoipCallState.Closed. For example,
         * Busy becomes LOCAL_BUSY, and any state not listed becomes REMOTE_ENDED.
         */
        fun Call.State.toDisconnectReason(): DisconnectReason {
            return when (this) {
                Call.State.Busy -> DisconnectReason.LOCAL_BUSY
                Call.State.Error, Call.State.Unauthorized -> DisconnectReason.LOCAL_ERROR
                Call.State.IncomingIgnored -> DisconnectReason.LOCAL_REJECTED
                else -> DisconnectReason.REMOTE_ENDED
            }
        }
    }

    /**
     * Single source of call data. Every change goes through mutate, so the derived flows below
     * recompute from the whole map.
     */
    private val callStateMap = MutableStateFlow(emptyMap<Long, CallInfo>())

    /**
     * Started eagerly in scope, so value is kept current without any subscriber. This matters
     * because call(), transfer() and onCallStateChanged read or collect these flows directly.
     */
    override val callEntities = callStateMap.map { states ->
        states.values.associate { it.call.eventId to it.call.toPbxEntity() }
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * A null value means the call is recorded but no state has been set for it yet. transfer()
     * treats null like Connecting while it waits.
     */
    override val callStates = callStateMap.map { states ->
        states.values.associate { it.call.eventId to it.state }
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * A call with no hold states reported yet counts as not held, both here and in localHold.
     */
    override val remoteHold = callStateMap.map { states ->
        states.values.associate { it.call.eventId to (it.holdStates?.isRemotelyHeld() ?: false) }
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    override val localHold = callStateMap.map { states ->
        states.values.associate { it.call.eventId to (it.holdStates?.isLocallyHeld() ?: false) }
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * Conflated, so a send from onTransferResult never waits for a receive. transfer() drops any
     * earlier result before starting a transfer.
     */
    private val callChannel = Channel<Pair<DorvezoWrapper.CallEvent, Boolean>>(Channel.CONFLATED)

    /**
     * Holds the new-message count per line. onVoicemail sets the counts, and updateVoicemailState
     * prunes lines that are no longer present.
     */
    override val incomingVoiceMail = MutableStateFlow(emptyMap<PbxLine, Int>())

    /**
     * Each announcement pairs the new call's event id with the details built in onNewCall.
     */
    override val incomingCall = SharedBufferFlow<Pair<Long, VoipCallInfo>>()

    /**
     * If answering fails, the call is ended with LOCAL_ERROR. That rejects or hangs it up in the
     * library and marks its entry Closed.
     */
    override fun answerCall(callId: Long): Boolean {
        Timber.i("answerCall($callId)")
        val call = findCallEvent(callId) ?: return false
        if (dorvezo.calls.answerIncoming(call)) {
            Timber.v("Answered call from $callId")
            return true
        } else {
            Timber.w("Failed to answer call from $callId")
            endCall(callId, DisconnectReason.LOCAL_ERROR)
            return false
        }
    }

    override suspend fun call(sipAddress: String, callerAddress: String): Long {
        Timber.v("Starting call to remote %s with local line %s", sipAddress, callerAddress)
        // Records the highest known event id before dialing. The new call is recognised by an id
        // larger than this. For example, with keys {5, 7}, latest is 7, and an entry 8 appearing
        // afterwards is returned. With an empty map, latest is 0.
        val latest = callStateMap.value.keys.maxOrNull() ?: 0L
        val result = dorvezo.calls.call(sipAddress, callerAddress)
        // A non-zero result is a failure. Its code travels in the exception so transfer() can tell
        // the failure kinds apart.
        if (result != 0) {
            throw SoftphoneCallFailedException(result)
        }
        Timber.v("Initialized outgoing call to $sipAddress")
        // The new entry only appears once onCallStateChanged records a Trying or Ringing state. If
        // that takes more than 3000 ms, the block yields null and the call throws.
        val callStateEventId = withTimeoutOrNull(3000) {
            // Wait until a call with a newer eventId shows up
            callStateMap.takeWhile { (it.keys.maxOrNull() ?: 0L) <= latest }.collect()

            // Find latest
            callStateMap.value.keys.maxOrNull()
        }
        Timber.v("Call $sipAddress established with id $callStateEventId")
        return callStateEventId ?: error("New call not found in 3 seconds")
    }

    @Deprecated(
        "Every call should be managed independently, no need for a clearAll to hide edge cases"
    )
    /**
     * Empties the map first, then closes every call the library reports as active, including calls
     * never tracked here.
     */
    override fun clearAll() {
        if (callStateMap.value.isNotEmpty()) {
            Timber.e("clearAll - %d calls cleared", callStateMap.value.size)
        }
        callStateMap.clear()
        val calls = dorvezo.calls.active
        if (calls.isNotEmpty()) {
            Timber.w("clearAll - %d active calls closed, may be leaked?", calls.size)
        }
        calls.forEach { it.close() }
    }

    /**
     * Closes the library call and removes its entry, so derived flows drop it. An unknown id does
     * nothing.
     */
    override fun clearCall(callId: Long) {
        Timber.i("clearCall($callId)")
        val call = findCallEvent(callId)
        if (call == null) {
            return
        }
        call.close()
        callStateMap.mutate { remove(call.eventId) }
    }

    /**
     * The entry is kept and only marked Closed with the given reason. Removing it is left to
     * clearCall. Incoming calls still ringing are rejected, and an empty text is used when the
     * reason has no string.
     */
    override fun endCall(callId: Long, reason: DisconnectReason) {
        Timber.i("endCall($callId, $reason)")
        val call = findCallEvent(callId) ?: return
        val state = dorvezo.calls.getState(call)
        if (state == Call.State.IncomingTrying || state == Call.State.IncomingRinging) {
            Timber.v("Reject call from $callId")
            // Use here if it is incoming ("reject")
            dorvezo.calls.rejectIncomingHere(
                call, Call.RejectReason(
                    reason.getStringReason(context) ?: "", Call.RejectReason.Type.User
                )
            )
        } else {
            Timber.v("Hangup call from $callId")
            dorvezo.calls.hangup(call, reason.getStringReason(context))
            // Use here if it is outgoing ("hangup")
        }
        // Writing Closed here means a later terminal callback keeps this reason.
        // onCallStateChanged checks for an existing Closed state before storing its own.
        callStateMap.mutate {
            get(call.eventId)?.let { put(call.eventId, it.copy(state = VoipCallState.Closed(reason))) }
        }
    }

    @TestOnly
    internal fun insertCallInfo(callId: String, callEvent: DorvezoWrapper.CallEvent) {
        // Inserts an entry with no state or hold information, as onNewCall does.
        callStateMap.mutate { put(callEvent.eventId, CallInfo(callEvent, callId, null, null)) }
    }

    override fun isMuted(): Boolean {
        return dorvezo.audio.isMuted()
    }

    /**
     * Both calls must be known, or nothing happens. The move runs in a launched coroutine, so
     * merge returns before it completes.
     */
    override fun merge(callId: Long, targetCallId: Long) {
        Timber.i("merge($callId, $targetCallId)")
        val call = findCallEvent(callId) ?: return
        val target = findCallEvent(targetCallId) ?: return
        scope.launch {
            dorvezo.calls.conferences.move(call, target)
        }
    }

    override fun onAudioRouteChanged(route: AudioRoute?) {
        Timber.v("onAudioRouteChanged(${route?.name})")
    }

    /**
     * Hold changes are stored only for calls already in the map. Calls whose id cannot be resolved
     * are ignored.
     */
    override fun onCallHoldStateChanged(callEvent: CallEvent, holdStates: Call.HoldStates) {
        val call = DorvezoWrapper.CallEvent.wrap(callEvent)
        val callId = resolveCallId(call) ?: return
        val callLocalHold = holdStates.local
        val callRemoteHold = holdStates.remote
        Timber.v("onCallHoldStateChanged for call $callId localHold: $callLocalHold, remoteHold: $callRemoteHold)")
        callStateMap.mutate {
            get(call.eventId)?.let { put(call.eventId, it.copy(holdStates = holdStates)) }
        }
    }

    /**
     * Non-terminal states update or create the entry. Terminal states close the library call and
     * mark the entry Closed.
     */
    override fun onCallStateChanged(callEvent: CallEvent, state: Call.State) {
        val call = DorvezoWrapper.CallEvent.wrap(callEvent)
        val callId = resolveCallId(call) ?: return

        Timber.i("onCallStateChanged($callId, $state), eventId: ${call.eventId}")

        // Refreshes the stored event wrapper first, so later reads such as timeEstablished and
        // toPbxEntity use the latest event.
        callStateMap.mutate { updateIfPresent(call.eventId) { it.copy(call = call) } }

        if (!state.isTerminal) {
            when (state) {
                // If the library gives no establishment time, the current time is used.
                Call.State.Established -> callStateMap.mutate {
                    updateIfPresent(call.eventId) {
                        it.copy(
                            state = VoipCallState.Established(
                                call.timeEstablished ?: System.currentTimeMillis()
                            )
                        )
                    }
                }

                Call.State.IncomingTrying, Call.State.IncomingRinging -> callStateMap.mutate {
                    updateIfPresent(call.eventId) { it.copy(state = VoipCallState.NotConnected) }
                }

                // Only these states create a missing entry. This is how outgoing calls started by
                // call() first appear in the map, which call() waits for.
                Call.State.Trying, Call.State.Ringing -> callStateMap.mutate {
                    if (!updateIfPresent(call.eventId) { it.copy(state = VoipCallState.Connecting) }) {
                        put(call.eventId, CallInfo(call, callId, VoipCallState.Connecting, null))
                    }
                }

                else -> Timber.v("unhandled state: $state")
            }
            return
        }

        // Always close terminal calls
        dorvezo.calls.close(call)

        // Don't override an existing Closed state
        if (callStateMap.value[call.eventId]?.state !is VoipCallState.Closed) {
            // A reason set by endCall survives. For example, after endCall(8, LOCAL_REJECTED), a
            // terminal callback for 8 leaves Closed(LOCAL_REJECTED) unchanged.
            callStateMap.mutate {
                updateIfPresent(call.eventId) {
                    if (it.state is VoipCallState.Closed) it
                    else it.copy(state = VoipCallState.Closed(state.toDisconnectReason()))
                }
            }
        }
    }

    /**
     * The call is dropped without an announcement if its account is not in the registry, its call
     * id cannot be resolved, or no login id is found. A null accountId throws.
     */
    override fun onNewCall(callEvent: CallEvent) {
        val call = DorvezoWrapper.CallEvent.wrap(callEvent)
        Timber.v("onNewCall, receiver ${call.accountId}), caller: ${resolveCallId(call)}")
        val sipAccountName = call.accountId!!
        val line = registry.accounts.value[sipAccountName] ?: return
        val callId = resolveCallId(call) ?: return
        // Uses the line's user id when there is one, otherwise the first login's user id.
        val loginId = line.userId
            ?: tt.logins.value.values.firstOrNull()?.userId
            ?: return

        val callerName = call.remoteUser?.displayName
        // The org token comes from the line's metadata first, then from the last saved
        // organization token, then from the literal.
        val orgToken = line.metadata.orgId ?: SharedDataSaver.instance.get(
            SharedStringKey.LAST_ORGANIZATION_TOKEN
        ) ?: "ORG_TOKEN_PLACEHOLDER"
        val info = VoipCallInfo(
            callerName,
            orgToken,
            LinkedHashSet(),
            callId,
            false,
            CallType.PBX,
            null,
            "sip-onNewCall-${call.eventId}",
            null,
            call.accountId,
            loginId = loginId,
        )
        // Recorded with a null state. The incoming state is set once an IncomingTrying or
        // IncomingRinging callback arrives.
        callStateMap.mutate { put(call.eventId, CallInfo(call, callId, null, null)) }
        incomingCall.tryEmit(call.eventId to info)
    }

    /**
     * put replaces any existing entry, which resets its state and hold states to null. A warning
     * is logged in that case.
     */
    override fun onTransferOffered(callEvent: CallEvent) {
        val call = DorvezoWrapper.CallEvent.wrap(callEvent)
        val callId = resolveCallId(call) ?: return
        Timber.v("onTransferOffered($callId)")
        callStateMap.mutate {
            val existing = put(call.eventId, CallInfo(call, callId, null, null))
            if (existing != null) Timber.w("onTransferOffered - call already exists for ${call.eventId}")
        }
    }

    /**
     * Sends without suspending so the callback returns at once. The send happens even when
     * the call id cannot be resolved.
     */
    override fun onTransferResult(callEvent: CallEvent, success: Boolean) {
        val call = DorvezoWrapper.CallEvent.wrap(callEvent)
        Timber.v("onTransferResult(${resolveCallId(call)}, $success)")
        // Provide result back to transfer-er
        callChannel.trySend(call to success)
    }

    /**
     * Reports for unknown accounts are ignored. A known line's count is replaced, not added to.
     */
    override fun onVoicemail(accountId: String?, record: Voicemail.Record?) {
        Timber.v("onVoicemail($accountId), ${record?.newMessages} new messages!")
        if (accountId != null && record != null) {
            val line = registry.accounts.value[accountId] ?: return
            incomingVoiceMail.mutate { put(line, record.newMessages) }
        }
    }

    /**
     * Each value must match exactly. Combined or unknown values fall to Unselected, for example 3
     * or 0.
     */
    override fun setAudioRoute(route: Int) {
        Timber.v("set audio route to $route")
        // Maps the route flag to the Dorvezo audio route
        val acroRoute = when (route) {
            1 -> AudioRoute.Receiver
            2 -> AudioRoute.BluetoothSCO
            4 -> AudioRoute.Headset
            8 -> AudioRoute.Speaker
            else -> AudioRoute.Unselected
        }
        dorvezo.audio.setCallAudioRoute(acroRoute)
    }

    /**
     * The resulting hold state is recorded later, when onCallHoldStateChanged fires.
     */
    override fun setHold(callId: Long, isHold: Boolean) {
        Timber.v("setHold($callId, $isHold)")
        val call = findCallEvent(callId) ?: return
        dorvezo.calls.setHeld(call, isHold)
    }

    override fun setMuted(muted: Boolean) {
        dorvezo.audio.setMuted(muted)
    }

    /**
     * Runs in a launched coroutine, so split returns before the library finishes.
     */
    override fun split(callId: Long) {
        Timber.i("split($callId)")
        val call = findCallEvent(callId) ?: return
        scope.launch {
            dorvezo.calls.conferences.split(call, false)
        }
    }

    override fun startDtmfTone(key: Char) {
        Timber.v("startDtmfTone(%s)", key)
        dorvezo.audio.dtmfOn(key)
    }

    override fun stopDtmfTone() {
        Timber.v("stopDtmfTone()")
        dorvezo.audio.dtmfOff()
    }


    /**
     * runCatching turns every thrown exception, including the CallTransferException cases, into a
     * failed Result. On success the value is the transferred call's event.
     */
    override suspend fun transfer(
        transferAddress: String, callId: Long, onNewCall: (Long) -> Unit,
    ): Result<Any> = runCatching {
        val call = findCallEvent(callId) ?: error("No call found for $callId")
        // Refuses to transfer a call to its own account.
        if (transferAddress == call.accountId) {
            error("Invalid number")
        }
        Timber.v("starting transfer of %s to recipient %s", callId, transferAddress)
        val transferCallId = try {
            call(transferAddress, call.accountId!!)
        } catch (e: SoftphoneCallFailedException) {
            // Only this result code is reported as NoRecipient. Other failure codes are rethrown
            // unchanged.
            if (e.code == 1002) {
                throw CallTransferException.NoRecipient
            } else {
                throw e
            }
        }
        // The caller is given the consultation call id before the method waits on its state.
        onNewCall(transferCallId)
        val transferCall = findCallEvent(transferCallId) ?: throw CallTransferException.NotEstablished
        try {
        // Suspends with no timeout until the consultation call leaves Connecting, NotConnected or
        // the unset state.
        callStates.takeWhile {
            when (it[transferCallId]) {
                is VoipCallState.Connecting, is VoipCallState.NotConnected, null -> true
                else -> false
            }
        }.collect()
        val state = callStates.value[transferCallId]
        if (state !is VoipCallState.Established) {
            if (state is VoipCallState.Closed) {
                throw CallTransferException.Closed(state.disconnectReason.getStringReason(context))
            }
            throw CallTransferException.NotEstablished
        }
        // Starts once the consultation call is Established, then waits up to 3000 ms for
        // onTransferResult. A missing or false result throws Failed.
        callChannel.tryReceive()
        dorvezo.calls.conferences.attendedTransfer(transferCall, call)

        // Waits for onTransferResult, where the target may or may not accept the transfer
        val result = withTimeoutOrNull(3000) { callChannel.receive() }
        if (result == null || !result.second) {
            throw CallTransferException.Failed
        }
        result.first
        }
        finally {
            // Runs on success, failure or cancellation, so the consultation call is always closed
            // and removed from the map.
            transferCall.close()
            clearCall(transferCallId)
        }
    }

    /**
     * Removes voicemail entries for lines missing from the given collection. The keys are copied
     * before removing. For example, keys {A, B} with lines [A] leaves only A.
     */
    fun updateVoicemailState(lines: Collection<PbxLine>) {
        incomingVoiceMail.mutate {
            keys.toList().forEach { line -> if (!lines.contains(line)) remove(line) }
        }
    }

    /**
     * The map is keyed by event id, so softphoneId must be an event id, not the resolved string
     * call id.
     */
    private fun findCallEvent(softphoneId: Long): DorvezoWrapper.CallEvent? {
        val call = callStateMap.value[softphoneId]?.call
        if (call == null) {
            Timber.w("No call found for %d", softphoneId)
        }
        return call
    }

    // Find the local call/account that manages this new call
    private fun resolveCallId(callEvent: DorvezoWrapper.CallEvent): String? {
        // Returns the stored callId if the call is already known
        callStateMap.value[callEvent.eventId]?.let { return it.callId }
        // For calls not yet recorded, the id is derived from the registry line for the call's
        // account. It is null when the account is unknown, and a null accountId throws.
        val line = registry.accounts.value[callEvent.accountId!!] ?: return null
        return callEvent.getCallId(line)
    }
}
