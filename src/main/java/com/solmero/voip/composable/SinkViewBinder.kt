/*
 * Update lambda that reads the current track from the state on each call. It binds that track to
 * the view with the fixed mirroring flag.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.State
import com.solmero.voip.twilio.TwilioVideoSinkView
import com.twilio.video.VideoTrack

internal class SinkViewBinder(val mirrored: Boolean, val videoTrackState: State<VideoTrack?>) : (TwilioVideoSinkView) -> Unit {
    override fun invoke(view: TwilioVideoSinkView) = view.bind(TwilioVideoComposables.videoTrackOf(videoTrackState), mirrored)
}
