package com.solmero.utils.ui.flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
/*
 * Builds a shared flow whose emits never suspend, because the oldest buffered value is dropped
 * when the buffer is full.
 */


fun <T> SharedBufferFlow(): MutableSharedFlow<T> = MutableSharedFlow(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)

/*
 * Helpers that tie flow collection to Android lifecycles and coroutine scopes, and that update
 * map-valued state flows. The lifecycle helpers launch in the owner's lifecycleScope and run their
 * work only while the owner is at least STARTED. flattenedFlow merges a map of flows into one flow
 * of maps. The StateFlow helpers rebuild an immutable copy and swap it in with compareAndSet, so
 * concurrent writers don't overwrite each other.
 */


object FlowExtensions {

    /**
     * Discards every value, so collectWithLifecycle without a collector only runs the upstream's
     * side effects.
     */
    object NoopCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }

    // region Coroutines

    /**
     * Launches a [CoroutineScope] like [repeatOnLifecycle] function but automatically providing lifecycle scope
     */
    fun FragmentActivity.launchAndRepeatOnStarted(
        block: suspend CoroutineScope.() -> Unit,
    ) {
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /**
     * Launches a [CoroutineScope] like [repeatOnLifecycle] function but automatically providing lifecycle scope
     */
    fun Fragment.launchAndRepeatOnStarted(
        block: suspend CoroutineScope.() -> Unit,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the view lifecycle rather than the fragment's own, so the block is cancelled
            // when the view is destroyed and restarts on each new start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    /**
     * Helper function to collect [Flow] with a lifecycle
     */
    fun <T> Flow<T>.collectWithLifecycle(
        lifecycleOwner: LifecycleOwner,
        block: FlowCollector<T> = NoopCollector,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts from the beginning each time the owner re-enters STARTED, so
                // a cold flow is re-run.
                collect(block)
            }
        }
    }

    fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: FlowCollector<T>) {
        scope.launch {
            collect(block)
        }
    }

    fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, block: suspend (T) -> Unit) {
        scope.launch {
            // A new value cancels the still-running block for the previous one.
            collectLatest(block)
        }
    }

    fun <T> MutableSharedFlow<T>.emitFrom(scope: CoroutineScope, value: T) {
        scope.launch {
            emit(value)
        }
    }

    /**
     * Combines two flows into one using a pair of value from each other
     */
    fun <T, R> Flow<T>.combined(otherFlow: Flow<R>) =
        combine(this, otherFlow) { a, b -> Pair(a, b) }

    fun <T, R> Map<T, Flow<R>>.flattenedFlow(
        initialValues: Map<T, R> = emptyMap(),
    ): Flow<Map<T, R>> = channelFlow {
        // Copies the initial values so the caller's map is never changed; a fresh copy is
        // sent each time, so receivers never see later writes to it.
        val flattenedMap = initialValues.toMutableMap()
        val mapMutex = Mutex()
        send(flattenedMap.toMap())

        for ((key, flow) in this@flattenedFlow) {
            // collectLatestIn launches a child coroutine, so the loop doesn't wait and all flows
            // are collected at once.
            flow.collectLatestIn(this) { value ->
                mapMutex.withLock {
                    if (flattenedMap[key] != value) {
                        flattenedMap[key] = value
                        send(flattenedMap.toMap())
                    }
                }
            }
        }

        // Keeps the channel open until the downstream cancels, which also cancels the child
        // collectors.
        awaitClose()
    }

    fun SharingStarted.Companion.WhileActive(
        stopTimeoutMillis: Long = 5_000L,
        replayExpirationMillis: Long = Long.MAX_VALUE,
    ): SharingStarted {
        // Defaults keep sharing alive 5 s after the last subscriber leaves and never expire the
        // replay cache.
        return WhileSubscribed(
            stopTimeoutMillis = stopTimeoutMillis,
            replayExpirationMillis = replayExpirationMillis,
        )
    }

    // endregion

    // region State Flow

    fun <T, R> MutableStateFlow<Map<T, R>>.set(key: T, item: R) {
        var prevValue: Map<T, R>
        var nextValue: Map<T, R>

        // Retries when another writer replaced the value between the read and compareAndSet.
        do {
            prevValue = value
            nextValue = value.toMutableMap().apply { put(key, item) }
        } while (!compareAndSet(prevValue, nextValue))
    }

    fun <T, R> MutableStateFlow<Map<T, R>>.remove(key: T) {
        var prevValue: Map<T, R>
        var nextValue: Map<T, R>

        do {
            prevValue = value
            nextValue = value.toMutableMap().apply { remove(key) }
        } while (!compareAndSet(prevValue, nextValue))
    }

    fun <T, R> MutableStateFlow<Map<T, R>>.mutate(block: MutableMap<T, R>.() -> Unit) {
        var prevValue: Map<T, R>
        var nextValue: Map<T, R>

        do {
            prevValue = value
            // The block may run more than once under contention, so it should only edit the map.
            nextValue = value.toMutableMap().apply(block)
        } while (!compareAndSet(prevValue, nextValue))
    }

    fun <T, R> MutableStateFlow<Map<T, R>>.clear() {
        // A plain write is enough because the result doesn't depend on the old value.
        value = emptyMap()
    }

    fun MutableStateFlow<Boolean>.toggle() {
        value = !value
    }

    // endregion
}
