/*
 * Keeps a shared map of watched participants keyed by id and org id; each update for a watched key
 * replaces that entry and emits all current entities downstream.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.event.ParticipantUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * A [FlowCollector] that only emits a new collection of matching participants and updates [ref]
 * if the participant in the event is on that list.
 */
internal class ParticipantsMapCollector(
    private val ref:Ref.ObjectRef<Map<Pair<String?, String?>, Participant>>,
    private val collector: FlowCollector<Collection<Participant>>,
) : FlowCollector<ParticipantUpdatedEvent> {
    override suspend fun emit(value: ParticipantUpdatedEvent) {
        with(value.participant) {
            val idOrgPair = this.id to this.orgId
            // Unknown keys are ignored, so the watched set never grows.
            if (ref.element.containsKey(idOrgPair)) {
                // A fresh copy is built so the values emitted earlier stay unchanged.
                val currentParticipants = ref.element.toMutableMap()
                currentParticipants[idOrgPair] = this
                ref.element = currentParticipants
                collector.emit(currentParticipants.values)
            }
        }
    }
}
