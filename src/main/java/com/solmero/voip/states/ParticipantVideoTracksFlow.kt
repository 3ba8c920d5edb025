/*
 * Builds a Boolean flow that tells whether any remote participant has a video track. It maps the
 * participant snapshot to their video track flows, flattens these through FlowExtensions and hands
 * each combined map to ParticipantsPresenceCollector.
 */
package com.solmero.voip.states

import com.solmero.twilio.TwilioParticipant
import com.solmero.utils.ui.flows.FlowExtensions.flattenedFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a flow for participant video track presence
 */
internal class ParticipantVideoTracksFlow(
    private val participants: Map<String, TwilioParticipant>,
    private val session: TwilioVideoSession
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Create a map of participant IDs to their video tracks
        val videoTracks = participants
            .filterNot { it.key == session.login.userId }
            .mapValues { it.value.videoTrack }

        // Flatten the participants flow into a single flow
        videoTracks.flattenedFlow().collect(ParticipantsPresenceCollector(collector))
    }
}
