/*
 * Drops every upstream value that is not a ParticipantUpdatedEvent, so an untyped event stream can
 * feed a typed collector.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.ParticipantUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector

// forwards only ParticipantUpdatedEvent values to the wrapped collector
@PublishedApi
internal class ParticipantUpdatedFilterCollector(private val collector: FlowCollector<ParticipantUpdatedEvent>): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A null value fails the is check and is dropped.
    if (value is ParticipantUpdatedEvent)
      collector.emit(value)
  }
}
