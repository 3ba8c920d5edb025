/*
 * Adapts a TwilioVideo instance to the call screen's video capability. Camera state flows are
 * passed straight through from it, and commands are forwarded to it, except clear, which clears
 * renders on the session's web room instead.
 */
package com.solmero.voip.states

import com.solmero.twilio.TwilioVideo
import com.solmero.voip.presenter.CallCapability
import com.twilio.video.LocalVideoTrack
import kotlinx.coroutines.flow.StateFlow

internal class TwilioVideoCapability(
    private val video: TwilioVideo,
    private val session: TwilioVideoSession
) : CallCapability.Video {
    override val localVideoTrack: StateFlow<LocalVideoTrack?> = video.localVideoTrack

    /**
     * Read once when this object is built, unlike the StateFlows, which stay live.
     */
    override val numCameras: Int = video.numCameras

    override val isCameraEnabled: StateFlow<Boolean> = video.isCameraEnabled

    override val isCameraSwitched: StateFlow<Boolean> = video.isCameraSwitched

    override val isMirrored: StateFlow<Boolean> = video.isMirrored

    override fun clear() = session.webRoom.clearVideoRenders()

    override fun recreate() = video.recreateLocalVideoTrack()

    override fun setCameraEnabled(enabled: Boolean) = video.setCameraEnabled(enabled)

    override fun switchCamera() = video.switchCamera()
}
