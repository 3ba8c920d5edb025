/*
 * Turns each participant map into the flow of (id, video track) pairs from
 * ParticipantVideoTracksFlow and forwards all of its emissions.
 */
package com.solmero.voip.states

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ParticipantVideoTracksFlatMap(private val session: TwilioVideoSession) {
    suspend fun FlowCollector<Pair<String, Final.VideoTrack.Twilio?>>.transform(
        value: Map<String, Final.Participant.Twilio>
    ) {
        emitAll(ParticipantVideoTracksFlow(value, session))
    }
}
