/*
 * Broadcasts events to any number of collectors through one shared flow, where emit pushes events
 * in and eventsFlow exposes them read-only.
 */
package com.solmero.ttandroid.pubsub

import androidx.annotation.RestrictTo
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.pubsub.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventsManager {

    /**
     * Buffered flow without replay.
     */
    private val mutableEvents = MutableSharedFlow<Event>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * There is no replay, so a collector sees only the events emitted after it subscribes.
     */
    val eventsFlow: SharedFlow<Event> = mutableEvents.asSharedFlow()

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun emit(event: Event) {
        // Falls back to a suspending emit when the buffer cannot take the event right away
        if (!mutableEvents.tryEmit(event)) {
            // The launched emit suspends until buffer space frees, so the caller of emit is never
            // blocked.
            TTKtx.instanceScope.launch(Dispatchers.IO) {
                mutableEvents.emit(event)
            }
        }
    }
}
