package com.solmero.ttandroid.pubsub.event

/**
 * Event emitted when a reaction is added or removed from a message.
 */
class ReactionEvent(val isAdded: Boolean, val emoji: String, val userId: String, val messageId: String) : Event
