/*
 * Defines what a VoIP call screen needs from the object that drives a call: a place to attach the
 * call connection and activity, commands to start and end the call, LiveData streams the UI
 * observes, and read-only facts about the call. Several streams are declared nullable, so an
 * implementation may leave them out.
 */
package com.solmero.voip.states

import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.voip.VoIPCallActivity
import com.solmero.voip.VoIPManager
import com.solmero.voip.service.CallConnectionService
import com.twilio.video.LocalVideoTrack

import kotlin.Pair

interface CallPresenter {

    /**
     * Both accessors are marked for API level 26, so callers on older devices must check the SDK
     * version before reading or setting connection.
     */
    @get:RequiresApi(26)
    @set:RequiresApi(26)
    var connection: CallConnectionService.CallConnection?
    var activity: VoIPCallActivity?

    fun endCall(disconnectReason: Int)
    fun startCall()

    /**
     * Observers must null-check the nullable streams before observing; isMuted and callAudioState
     * are never null and are mutable, so callers can set their values directly.
     */
    val hideButtonsLiveData: LiveData<Boolean>?
    val hideCallInfoLiveData: LiveData<Boolean>?
    val onHold: MutableLiveData<Boolean>?
    val isMuted: MutableLiveData<Boolean>
    val isCameraEnabled: MutableLiveData<Boolean>?
    val callAudioState: MutableLiveData<Int>
    val isStarted: LiveData<Boolean?>
    val debugStateLiveData: LiveData<String?>?
    val otherEntityLiveData: LiveData<BaseEntity?>?
    val otherRoleLiveData: LiveData<Role?>?
    val callStateLiveData: LiveData<String?>
    val callStateColorLiveData: LiveData<Int?>
    val callTypeTextLiveData: LiveData<String?>
    val callStatusLiveData: LiveData<ReconnectState?>?
    val localVideoTrackLiveData: LiveData<LocalVideoTrack?>?
    val numCameras: LiveData<Int?>?
    val snackBar: LiveData<SingleEvent<Pair<String, Boolean>>?>
    val networkBannerLiveData: LiveData<Pair<String, String>?>?

    val establishedTime: Long?
    val isEnded: Boolean
    val callInfo: VoIPManager.CallInfo
    val isCallWaiting: Boolean
    val isEarpieceAudioAllowed: Boolean

    fun initUiState()

}
