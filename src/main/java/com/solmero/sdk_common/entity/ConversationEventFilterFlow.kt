/*
 * Adapts an untyped flow into a Flow of ConversationEvent by collecting the upstream through
 * ConversationEventFilterCollector, which discards other values on each collect.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.ConversationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// upstream flow narrowed to ConversationEvent values
@PublishedApi
internal class ConversationEventFilterFlow(private val upstream: Flow<Any?>): Flow<ConversationEvent> {
  override suspend fun collect(collector: FlowCollector<ConversationEvent>) {
    upstream.collect(ConversationEventFilterCollector(collector))
  }
}
