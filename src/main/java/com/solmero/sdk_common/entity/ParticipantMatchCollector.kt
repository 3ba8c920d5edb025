/*
 * Narrows participant update events to one watched participant, passing each matching updated
 * entity to the wrapped collector.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.pubsub.event.ParticipantUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that only emits the participant of a ParticipantUpdatedEvent if it
 * matches the one that is being watched for.
 */
internal class ParticipantMatchCollector(
    private val participantId: String,
    private val orgId: String,
    private val collector: FlowCollector<TCEntity?>,
) : FlowCollector<ParticipantUpdatedEvent> {
    override suspend fun emit(value: ParticipantUpdatedEvent) {
        with(value.participant) {
            // Id and org id must both match, so the same id in another org is dropped; the
            // labelled this reads the constructor's orgId.
            if (this.id == participantId && this.orgId == this@ParticipantMatchCollector.orgId) {
                collector.emit(this)
            }
        }
    }
}
