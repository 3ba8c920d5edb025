/*
 * Callbacks TwilioVideo uses for local track creation, destruction and the first camera frame.
 */
package com.solmero.twilio

import com.twilio.video.LocalVideoTrack

interface TwilioVideoListener {
    fun onCreateLocalVideoTrack(localVideoTrack: LocalVideoTrack)
    fun onDestroyLocalVideoTrack(localVideoTrack: LocalVideoTrack)
    fun onFirstFrameAvailable()
}
