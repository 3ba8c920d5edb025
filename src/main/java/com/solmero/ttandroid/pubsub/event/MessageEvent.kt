package com.solmero.ttandroid.pubsub.event

/**
 * Represents an event that effects a message in some way shape or form.
 */
interface MessageEvent : Event
