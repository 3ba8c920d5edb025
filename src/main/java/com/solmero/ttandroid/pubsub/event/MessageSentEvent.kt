/*
 * Event pairing a Message with originalMessageId. It implements Event directly rather than
 * MessageEvent.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Message

internal class MessageSentEvent(val originalMessageId: String, val message: Message) : Event
