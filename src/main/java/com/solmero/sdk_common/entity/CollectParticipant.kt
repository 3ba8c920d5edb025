/*
 * Streams one participant: emits the looked-up entity first, then forwards every later update for
 * the same id and org id through a ParticipantMatchCollector.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.ParticipantUpdatedEvent
import com.solmero.ttandroid.user.UserManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Get the specified participant and emit it.  Then listen for changes to that
 * participant.  When a change happens, emit it.
 */
internal suspend fun FlowCollector<Any?>.collectParticipant(
    userManager: UserManager,
    participantId: String,
    orgId: String,
    eventsManager: EventsManager,
) {
    val participant = userManager.getParticipantOrNull(participantId, orgId)
    // It is emitted even when the lookup gives null, so collectors get a first value before any
    // update.
    emit(participant)
    val participantsFlow = eventsManager.eventsFlow
        .filterIsInstance<ParticipantUpdatedEvent>()
    participantsFlow
        .collect(ParticipantMatchCollector(participantId, orgId, this))
}
