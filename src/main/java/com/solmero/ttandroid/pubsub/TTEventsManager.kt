/*
 * Broadcasts events of type T to everyone collecting eventsFlow, with no replay, so a collector
 * that subscribes late misses earlier events.
 */
package com.solmero.ttandroid.pubsub

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class TTEventsManager<T : Any?>(private val coroutineScope: CoroutineScope, private val ioDispatcher: CoroutineDispatcher) {
    private val mutableEvents =
            MutableSharedFlow<T>(
                replay = 0,
                extraBufferCapacity = Int.MAX_VALUE,
                onBufferOverflow = BufferOverflow.SUSPEND,
            )
    val eventsFlow: SharedFlow<T> = mutableEvents.asSharedFlow()

    fun emit(command: T) {
        // tryEmit fails only when the buffer is full. In that case the suspending emit is launched
        // in coroutineScope on ioDispatcher, so this method never blocks its caller.
        if (!mutableEvents.tryEmit(command)) {
            coroutineScope.launch(ioDispatcher) {
                mutableEvents.emit(command)
            }
        }
    }
}
