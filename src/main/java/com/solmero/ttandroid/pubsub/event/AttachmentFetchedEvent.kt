/*
 * Attachment event that carries only messageId and signals a completed fetch.
 */
package com.solmero.ttandroid.pubsub.event

internal data class AttachmentFetchedEvent(override val messageId: String) : AttachmentEvent
