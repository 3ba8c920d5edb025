/*
 * Wraps a Twilio video participant and exposes its first enabled video track and a muted flag as
 * read-only state flows. The flows are filled once at construction through sync and change again
 * only when sync or release is called, so callers must sync after the participant's tracks change.
 */
package com.solmero.twilio

import com.twilio.video.Participant
import com.twilio.video.VideoTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TwilioParticipant(
    val participant: Participant,
) {

    private val mutableVideoTrack = MutableStateFlow<VideoTrack?>(null)
    val videoTrack = mutableVideoTrack.asStateFlow()

    private val mutableMuted = MutableStateFlow(false)
    val isMuted = mutableMuted.asStateFlow()

    init {
        sync()
    }

    private fun findEnabledVideoTrack(participant: Participant?): VideoTrack? {
        return participant?.videoTracks?.firstOrNull { it.isTrackEnabled }?.videoTrack
    }

    private fun hasNoEnabledAudio(participant: Participant?): Boolean {
        // True when every audio track is disabled, including when there are no audio tracks at
        // all, since all() on an empty list is true.
        return participant?.audioTracks?.all { !it.isTrackEnabled } ?: false
    }

    fun release() {
        mutableVideoTrack.value = null
        participant.videoTracks.forEach {
            it.videoTrack?.let { videoTrack ->
                for (videoSink in videoTrack.sinks) {
                    videoTrack.removeSink(videoSink)
                }
            }
        }
    }

    fun sync() {
        mutableVideoTrack.value = findEnabledVideoTrack(participant)
        mutableMuted.value = hasNoEnabledAudio(participant)
    }
}
