/*
 * Wraps a plain callback as a FlowCollector, so each AttachmentFetchedEvent is handed straight to
 * the callback without buffering.
 */
package com.solmero.conversation.attachment_preview.views

import com.solmero.ttandroid.pubsub.event.AttachmentFetchedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CallbackCollector(private val callback: (AttachmentFetchedEvent) -> Unit) : FlowCollector<AttachmentFetchedEvent> {
    override suspend fun emit(value: AttachmentFetchedEvent) = callback.invoke(value)
}
