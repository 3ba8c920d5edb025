package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.sse.VoipCallHandler

/**
 * Event emitted when a VoIP call event is received.
 */
data class VoipCallEvent(
    val data: VoipCallHandler.VoipCallData
) : Event
