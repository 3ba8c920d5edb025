/*
 * Wraps an untyped flow so its collectors receive only ParticipantUpdatedEvent values; each
 * collect subscribes to the upstream again, and ParticipantUpdatedFilterCollector filters each
 * value.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.ParticipantUpdatedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// upstream flow narrowed to ParticipantUpdatedEvent values
@PublishedApi
internal class ParticipantUpdatedFilterFlow(private val upstream: Flow<Any?>): Flow<ParticipantUpdatedEvent> {
  override suspend fun collect(collector: FlowCollector<ParticipantUpdatedEvent>) {
    upstream.collect(ParticipantUpdatedFilterCollector(collector))
  }
}
