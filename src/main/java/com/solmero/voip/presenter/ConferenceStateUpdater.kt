/*
 * Recomputes the conference's add, merge or split state on every emission. The pair's contents are
 * ignored, and the current other-call info and mergeability are read instead.
 */
package com.solmero.voip.presenter

import com.solmero.voip.states.ConferenceState
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each emitted pair, updates the [conference] state, classifying it as split
 * (other call present), merge (mergeable), or add otherwise.
 */
internal class ConferenceStateUpdater(
    private val conference: SipCallSession.SoftPhoneConference,
    private val session: SipCallSession,
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        // The checks run in priority order, so a present second call gives SPLIT even when the
        // session is also mergeable.
        if (conference.otherCallInfo.value != null) {
            conference.conferenceStateFlow.value = ConferenceState.SPLIT
        } else if (SipCallSession.isMergeable(session) != null) {
            conference.conferenceStateFlow.value = ConferenceState.MERGE
        } else {
            conference.conferenceStateFlow.value = ConferenceState.ADD
        }
    }
}
