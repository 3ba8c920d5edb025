package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.Message

/**
 * Event to signify messages that were removed.
 */
class MessagesRemovedEvent(val messages: Collection<Message>) : MessageEvent
