/*
 * Turns each participant map into ParticipantVideoTracksFlow, which tells whether any remote
 * participant has a video track, and forwards all of its emissions.
 */
package com.solmero.voip.states

import com.solmero.twilio.TwilioParticipant
import kotlinx.coroutines.flow.FlowCollector

class ParticipantVideoTracksFlatMap(private val session: TwilioVideoSession) {
    suspend fun FlowCollector<Boolean>.transform(
        value: Map<String, TwilioParticipant>
    ) {
        ParticipantVideoTracksFlow(value, session)(this)
    }
}
