/*
 * Presents an untyped event flow as a flow of message events; each collect subscribes to the
 * source through a filter that drops non-message values.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.MessageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageEventFlow(private val source: Flow<Any>) : Flow<MessageEvent> {
    override suspend fun collect(collector: FlowCollector<MessageEvent>) {
        source.collect(MessageEventFilter(collector))
    }
}
