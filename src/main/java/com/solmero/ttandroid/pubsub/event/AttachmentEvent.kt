/*
 * Common contract for attachment events, each tied to one message through messageId.
 */
package com.solmero.ttandroid.pubsub.event

interface AttachmentEvent : Event {
    val messageId: String
}
