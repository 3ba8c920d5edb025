/*
 * Groups the optional features a call session can expose: hold, conference split and merge,
 * transfer, video and PBX keypad dialing. Each one publishes its state as StateFlow values and
 * takes commands as methods. The default toggles read the current flow value and pass its opposite
 * to the matching setter.
 */
package com.solmero.voip.presenter

import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.ConferenceState
import com.twilio.video.LocalVideoTrack
import kotlinx.coroutines.flow.StateFlow

/**
 * Optional capability interfaces for [CallSession].
 */
object CallCapability {

    interface Hold {
        val onLocalHold: StateFlow<Boolean>
        val onRemoteHold: StateFlow<Boolean>
        fun setLocalHold(hold: Boolean)
        /**
         * For example, a local hold value of false becomes setLocalHold(true). The flow changes
         * only if the implementation updates it.
         */
        fun toggleHold() = setLocalHold(!onLocalHold.value)
    }


    interface Conference {

        val conferenceState: StateFlow<ConferenceState>

        /**
         * @return `CallInfo` of the split-off call, or null
         */
        fun split(): VoipCallInfo?
        fun merge()
    }

    interface Transfer {
        fun transfer(number: String)
    }

    interface Video {
        val localVideoTrack: StateFlow<LocalVideoTrack?>
        val numCameras: Int
        val isCameraEnabled: StateFlow<Boolean>
        val isCameraSwitched: StateFlow<Boolean>
        val isMirrored: StateFlow<Boolean>
        /**
         * This reads isCameraEnabled once, so two rapid calls can both see the same stale value.
         */
        fun toggleCamera() = setCameraEnabled(!isCameraEnabled.value)
        fun setCameraEnabled(enabled: Boolean)
        fun switchCamera()
        fun recreate()
        fun clear()
    }

    interface PbxDial {
        val mySip: String
        val domain: String
        val dialedKeys: String
        fun dialKey(toneId: Int, key: String)
    }
}
