/*
 * Event carrying orgToken and the wasAFReceiverSet flag, and it compares by value.
 */
package com.solmero.ttandroid.pubsub.event

internal data class DndAutoForwardDisabledEvent(val orgToken: String, val wasAFReceiverSet: Boolean) : Event
