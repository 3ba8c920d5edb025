/*
 * Keeps the latest typing event per sender for one user as a StateFlow map, which module code
 * changes through add, remove and clear. On creation it starts a coroutine in the given scope that
 * follows this user's connection state and empties the map whenever that state becomes
 * Disconnected. Every change goes through MutableStateFlow.update, which retries on contention, so
 * concurrent calls don't lose writes.
 */
package com.solmero.ttandroid.user

import com.solmero.ttandroid.bus.IsTypingEvent
import com.solmero.ttandroid.sse.service.TCConnectionState
import com.solmero.ttandroid.sse.service.TTService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IsTypingRepository internal constructor(
    private val userId: String,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    connectionStates: Flow<Map<String, StateFlow<TCConnectionState>>> = TTService.connectionStates,
) {
    private val mutableTypingEvents = MutableStateFlow<Map<String, IsTypingEvent>>(mapOf())
    private val typingEvents: StateFlow<Map<String, IsTypingEvent>> =
        mutableTypingEvents.asStateFlow()

    /**
     * Callers get a read-only view and can only observe; changes go through the internal methods.
     */
    fun isTypingEvents(): StateFlow<Map<String, IsTypingEvent>> = typingEvents

    internal fun add(isTypingEvent: IsTypingEvent) {
        // Keying by sender means a newer event from the same sender replaces the older one.
        mutableTypingEvents.update { it + (isTypingEvent.sender to isTypingEvent) }
    }

    internal fun remove(isTypingEvent: IsTypingEvent) {
        // Removal matches by sender only, so that sender's stored event is dropped even if it
        // differs from the one passed in.
        mutableTypingEvents.update { it - isTypingEvent.sender }
    }

    internal fun clear() {
        mutableTypingEvents.update { mapOf() }
    }

    init {
        // Drop all typing indicators whenever this user's connection becomes disconnected.
        scope.launch(dispatcher) {
            // Each new connections map cancels following the previous one. A user with no entry
            // yields a single null, which filterIsInstance drops, so nothing clears until the user
            // appears.
            val disconnected =
                connectionStates.transformLatest { connections ->
                    emitAll(connections[userId] ?: flowOf(null))
                }
            disconnected.filterIsInstance<TCConnectionState.Disconnected>().collect {
                clear()
            }
        }
    }
}
