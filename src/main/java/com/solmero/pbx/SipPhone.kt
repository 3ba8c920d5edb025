/*
 * Declares the phone operations a VoIP implementation offers: placing, answering, holding,
 * merging, splitting, transferring and ending calls, plus audio and DTMF control. Calls are
 * identified by a Long id that keys callStates, callEntities and both hold maps. The id returned
 * by call or passed to onNewCall is the one to use with every other method. clearCall removes a
 * single call, while clearAll is deprecated.
 */
package com.solmero.pbx

import com.solmero.ttandroid.PBXCallEntity
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.DisconnectReason
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Abstraction representing high level phone functions for Voip calls
 */
interface SipPhone {
    /**
     * A flow of a pairs of current callId and call info representing the caller.
     */
    val incomingCall: SharedFlow<Pair<Long, VoipCallInfo>>

    /**
     * Keyed by PbxLine rather than by call id, unlike the other maps here.
     */
    val incomingVoiceMail : StateFlow<Map<PbxLine, Int>>

    /**
     * Observable state of a call
     */
    val callStates: StateFlow<Map<Long, VoipCallState>>

    /**
     * Both hold maps use the same call ids as callStates; local and remote hold are tracked
     * separately, so a call can be in either or both.
     */
    val localHold: StateFlow<Map<Long, Boolean>>
    val remoteHold: StateFlow<Map<Long, Boolean>>

    /**
     * Sets the audio route
     * @param route route id
     */
    fun setAudioRoute(route: Int)

    /**
     * Observable call entity summaries by call id
     */
    val callEntities: StateFlow<Map<Long, PBXCallEntity>>

    /**
     * Make a call
     * @param sipAddress who to call
     * @param callerAddress used to show a specific caller id
     * @return id of the call if the call was made, null otherwise
     */
    suspend fun call(sipAddress: String, callerAddress: String): Long?

    /**
     * Answer an incoming call
     * @param callId id of the call we want to answer
     */
    fun answerCall(callId: Long): Boolean

    /**
     * End a call
     * @param callId id of the call we want to hang up
     * @param reason the reason of ending it
     */
    fun endCall(callId: Long, reason: DisconnectReason)

    /**
     * Silence the mic
     */
    var isMuted: Boolean

    /** Sets hold condition on the call */
    fun setHold(callId: Long, isHold: Boolean)

    /**
     * Starts playing DTMF tone for [key]
     */
    fun startDtmfTone(key: Char)

    /** Stops DTMF tone in progress */
    fun stopDtmfTone()

    /**
     * Transfer a call to another sip account
     * @param transferAddress target number / address
     * @param callId current call id
     * @param onNewCall called when transfer call has been created
     */
    suspend fun transfer(
        transferAddress: String,
        callId: Long,
        onNewCall: (Long?) -> Unit
    ): Result<Any?>

    /**
     * Merge two calls together
     * @param callId Current or merging to call
     * @param targetCallId Merged call
     */
    fun merge(callId: Long, targetCallId: Long)

    /** Splits the call [callId] */
    fun split(callId: Long)

    /**
     * New code should call clearCall for each call instead.
     */
    @Deprecated("Every call should be managed independently, no need for a clearAll to hide edge cases")
    fun clearAll()

    /**
     * Clears the ending call
     */
    fun clearCall(callId: Long)
}
