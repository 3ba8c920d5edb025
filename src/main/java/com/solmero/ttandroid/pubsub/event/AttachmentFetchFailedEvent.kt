/*
 * Attachment event for a failed fetch that carries the failure as throwable.
 */
package com.solmero.ttandroid.pubsub.event

internal data class AttachmentFetchFailedEvent(override val messageId: String, val throwable: Throwable) : AttachmentEvent
