/*
 * Renders at most one Twilio video track by registering itself as that track's sink. It hides
 * itself when no track is bound. bind swaps the track and then applies mirroring.
 */
package com.solmero.voip.twilio

import android.content.Context
import android.util.AttributeSet
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoTrack
import timber.log.Timber

internal class TwilioVideoSinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VideoTextureView(context, attrs) {
    private var videoTrack: VideoTrack? = null

    /**
     * Passing the track that is already bound does nothing, so repeated binds never register this
     * view as a sink twice.
     */
    private fun setVideoTrack(value: VideoTrack?) {
        if (videoTrack != value) {
            try {
                // Removal failures are logged rather than thrown, so the new track is still
                // attached.
                videoTrack?.removeSink(this)
            } catch (exception: IllegalStateException) {
                Timber.e(exception, "Error unbinding video")
            }

            try {
                videoTrack = value
                value?.addSink(this)
                visibility = if (value == null) GONE else VISIBLE
            } catch (exception: Exception) {
                Timber.e(exception, "Error adding video sink")
            }
        }
    }

    fun bind(videoTrack: VideoTrack?, isMirrored: Boolean) {
        setVideoTrack(videoTrack)
        setMirror(isMirrored)
    }
}
