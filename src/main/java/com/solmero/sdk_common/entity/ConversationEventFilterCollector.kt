/*
 * Passes through only ConversationEvent instances, so a typed conversation collector can consume
 * an untyped event stream; anything else, null included, is dropped.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import kotlinx.coroutines.flow.FlowCollector

// forwards only ConversationEvent values to the wrapped collector
@PublishedApi
internal class ConversationEventFilterCollector(private val collector: FlowCollector<ConversationEvent>): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (value) {
      is ConversationEvent -> collector.emit(value)
    }
  }
}
