/*
 * Forwards only MessageEvent values from an untyped stream to the wrapped collector and silently
 * drops every other value.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.pubsub.event.MessageEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageEventFilter(private val collector: FlowCollector<MessageEvent>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is MessageEvent) {
            collector.emit(value)
        }
    }
}
