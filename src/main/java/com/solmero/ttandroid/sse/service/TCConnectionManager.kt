/*
 * Keeps one live event connection per login, reconnecting with backoff whenever the network, init,
 * hibernation and block flags allow it and tearing it down when they don't. Incoming events are
 * handled inline, queued for a separate processor thread, or routed to waiters for message status
 * replies. Handled event ids go into a shared ack queue, which a single runnable on a dedicated
 * handler thread drains, first over the socket and then over HTTP. All observers run in one
 * supervisor scope, and close() stops them before dropping the connection and the worker threads.
 */
package com.solmero.ttandroid.sse.service

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import androidx.core.os.HandlerCompat
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.request.event.AckEventsRequest
import com.solmero.network.model.request.metrics.WebSocketInfoMetricsRequest
import com.solmero.network.model.request.misc.OnlinePresence
import com.solmero.network.model.request.websocket.AckEvent
import com.solmero.network.model.request.websocket.MessageStatusEvent
import com.solmero.network.model.request.websocket.WebSocketRequestEvent
import com.solmero.network.model.response.websocket.AuthResponseEvent
import com.solmero.network.model.response.websocket.DataEvent
import com.solmero.network.model.response.websocket.MessageStatusResponseEvent
import com.solmero.network.model.response.websocket.WebSocketResponseEvent
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.metrics.MetricsManager
import com.solmero.ttandroid.prefs.def.BooleanDefaultKey
import com.solmero.ttandroid.prefs.user.BooleanUserKey
import com.solmero.ttandroid.sse.TTMessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.annotations.VisibleForTesting
import timber.log.Timber
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class TCConnectionManager(
    internal val login: Login,
) {
    /**
     * Every observer and presence update runs here; cancelling it in close() is what stops the
     * reconnect loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + login.ioDispatcher)
    /**
     * The only source of truth for the active connection; connect() and disconnect() swap it with
     * compare-and-set loops, and null means no connection.
     */
    internal val connection = MutableStateFlow<Connection?>(null)

    /**
     * Follows whichever connection is current, so replacing or clearing the connection switches
     * the state stream; a null connection reads as Disconnected.
     */
    val connectionState: StateFlow<TCConnectionState> =
        connection.flatMapLatest { it?.connectionState ?: flowOf(TCConnectionState.Disconnected) }
            .stateIn(scope, SharingStarted.Eagerly, TCConnectionState.Disconnected)

    /**
     * Supplies the delays between reconnect attempts; it is reset on a successful connection and
     * on disconnect().
     */
    internal val backoff = ExponentialBackoff(125.milliseconds, 2.minutes)

    private val defaultNetworkHandle = login.networkTracker.defaultNetworkHandle
    private val blocked = login.networkTracker.blocked

    /**
     * Seeded synchronously from prefs so the first combine in observeNetworkState sees a real
     * value rather than waiting for the flow.
     */
    private val firstTimeInit = login.sharedPrefsHelper.flowOf(BooleanDefaultKey.FIRST_TIME_INIT)
        .stateIn(scope, SharingStarted.Eagerly, login.sharedPrefsHelper.get(BooleanDefaultKey.FIRST_TIME_INIT))

    private val hibernateStatus = login.userDataStore.flowOf(BooleanUserKey.HIBERNATE_STATUS)
        .stateIn(scope, SharingStarted.Eagerly, login.userDataStore.get(BooleanUserKey.HIBERNATE_STATUS))

    /**
     * Set first in close() so getBlockReason() reports the manager as closed and no further acks
     * get scheduled.
     */
    private val closed = AtomicBoolean(false)

    private val ackRunnable = AckRunnable()
    private val ackQueue = LinkedBlockingQueue<String>()
    /**
     * True while an AckRunnable is posted or running, which guarantees at most one drain runs at a
     * time.
     */
    private val ackScheduled = AtomicBoolean(false)
    private val ackHandler: Handler

    private val eventProcessor = ProcessEventsRunnable(login, connection, closed) { addIdsToAck(it) }
    private val eventThread: Thread

    private val metricsManager = MetricsManager(login)

    /**
     * Replay of 4 lets a reply that lands between sending and collecting in sendMessageStatusEvent
     * still be matched, as long as no more than four newer replies arrived in between.
     */
    private val messageStatusEvents = MutableSharedFlow<MessageStatusResponseEvent>(replay = 4, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The presence that was sent when the current connection was built; onConnected() compares
     * against it.
     */
    private val presence: AtomicReference<OnlinePresence> = AtomicReference(OnlinePresence.away)

    init {
        val handlerThread = HandlerThread("TC SDK: SSE Acknowledge Events", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        ackHandler = HandlerCompat.createAsync(handlerThread.looper)
        // The processor thread is non-daemon, so close() must interrupt it for it to stop.
        eventThread = Thread(eventProcessor, "TC SDK: SSE Event Processor").apply { priority = Thread.NORM_PRIORITY - 1; isDaemon = false }.also { it.start() }
        Timber.d("Creating SSE manager instance for login: %s", login.userId)

        observeNetworkState()
        observeForeground()
        handleConnectionStateChanges()
    }

    internal fun onEvent(event: WebSocketResponseEvent) {
        val eventCallback = connection.value?.eventCallback
        when (event) {
            is DataEvent -> {
                // handleImmediately decides the path: true means handled and ready to ack, false
                // means nothing to ack, and null defers to the processor thread, which acks
                // through addIdsToAck once done.
                when (TTMessageHandler.handleImmediately(login = login, sseEvent = event, eventCallback = eventCallback)) {
                    true -> addIdsToAck(listOf(event.eventId))
                    false -> {
                        /* no-op */
                    }
                    null -> eventProcessor.put(event)
                }
            }
            is AuthResponseEvent -> {
                Timber.v("onEvent %s", event)
                login.onWebSocketCode(event.code)
                MetricsManager.sendWebSocketInfo(login, WebSocketInfoMetricsRequest.Type.AuthResponse)
            }
            is MessageStatusResponseEvent -> {
                // tryEmit never suspends; with DROP_OLDEST the oldest replayed reply is dropped
                // when the buffer is full.
                messageStatusEvents.tryEmit(event)
            }
        }
    }

    /**
     * Safe to call from the processor thread and the socket callback at once; only the caller that
     * flips ackScheduled from false to true posts the runnable.
     */
    internal fun addIdsToAck(eventIds: List<String>) {
        if (eventIds.isNotEmpty()) {
            ackQueue.addAll(eventIds)
            // Schedule the ack job if not already scheduled
            if (ackScheduled.compareAndSet(false, true)) {
                scheduleAck()
            }
        }
    }

    /**
     * Returns false when there is no socket connection or a send fails, so the caller can fall
     * back to HTTP. Example: 250 queued ids go out as batches of 100, 100 and 50.
     */
    private fun sendQueuedAcks(): Boolean {
        val webSocket = connection.value as? Connection.WebSocket ?: return false
        while (!ackQueue.isEmpty()) {
            val take = ackQueue.size.coerceAtMost(AckEvent.EVENTS_MAX)
            val eventIds = ArrayList<String>(take)
            ackQueue.drainTo(eventIds, AckEvent.EVENTS_MAX)
            // Another thread may have drained the queue between the isEmpty check and drainTo.
            if (eventIds.isEmpty()) {
                return true
            }
            when (webSocket.send(AckEvent(eventIds), login.networkConfig)) {
                true -> Timber.d("Sent %d acks via WebSocket", eventIds.size)
                false -> {
                    Timber.w("Unable to send ack for %d events", eventIds.size)
                    // Failed ids go back on the tail of the queue, so they may end up after newer
                    // ids.
                    ackQueue.addAll(eventIds)
                    return false
                }
            }
        }
        return true
    }

    private fun scheduleAck() {
        ackHandler.post(ackRunnable)
    }

    internal fun connect() {
        Timber.v("SseConnection: connect")
        try {
            // The presence sent when the connection is built comes from the foreground state right
            // now and is recorded so onConnected() can detect a later change.
            val newPresence = ConnectionBuilderUtils.getOnlinePresence(login.isForeground().value)
            presence.set(newPresence)
            val newConnection = Connection.WebSocket(login, metricsManager, newPresence, this::onEvent)
            var runningConnection: Connection?
            do {
                runningConnection = connection.value
            } while (connection.compareAndSet(runningConnection, newConnection).not())
            // A previous connection that is still connecting or connected would otherwise keep
            // running unowned after being replaced.
            if (runningConnection != null && runningConnection.connectionState.value !is TCConnectionState.Disconnected) {
                Timber.w("Weird state, previous not disconnected when making new connection - %s", runningConnection)
                runningConnection.close()
            }
            Timber.d("Registered connection %s", newConnection)
        } catch (e: Exception) {
            Timber.e(e, "Exception in connect, scheduling connection check")
        }
    }

    internal fun disconnect() {
        var runningConnection: Connection?
        do {
            runningConnection = connection.value
        } while (connection.compareAndSet(runningConnection, null).not())
        runningConnection?.close()
        Timber.v("SseConnection: disconnect - connection = %s", runningConnection)
        // Resetting here means the next allowed connect starts from the shortest delay.
        backoff.reset()
    }

    /**
     * Checks run in order and the first match wins, so a closed manager reports "closed" even
     * while offline; null means acks may be scheduled.
     */
    private fun getBlockReason(): String? = when {
        closed.get() -> {
            "SSEManager already closed"
        }
        blocked.value -> {
            "Network is blocked (background restrictions)"
        }
        !firstTimeInit.value -> {
            "Login is not yet initialized"
        }
        hibernateStatus.value -> {
            "Hibernation mode is on"
        }
        defaultNetworkHandle.value == null -> {
            "No Network Connection"
        }
        else -> {
            null
        }
    }

    private fun handleConnectionStateChanges() {
        scope.launch {
            // Only a switch into Connected triggers onConnected(); repeated Connected emissions
            // are filtered out by distinctUntilChanged.
            connectionState.map { state -> state is TCConnectionState.Connected }
                .distinctUntilChanged()
                .collectLatest { isConnected ->
                    if (isConnected) {
                        onConnected()
                    }
                }
        }
    }

    private fun observeForeground() {
        scope.launch {
            // collectLatest cancels an in-flight presence update when foreground changes again, so
            // only the latest state is sent.
            login.isForeground().collectLatest { isForeground ->
                val newPresence = ConnectionBuilderUtils.getOnlinePresence(isForeground)
                // Only update the presence if we are connected.
                if (isConnected()) {
                    try {
                        with(NetworkExtensions) {
                            login.httpManager.miscService.updatePresence(newPresence).orThrow()
                        }
                    } catch (t: Throwable) {
                        Timber.e(t, "Error updating presence")
                    }
                }
            }
        }
    }

    /**
     * collectLatest is central here: any change in the (allowed, disconnected) pair cancels the
     * running reconnect loop below. For example, once a connection leaves Disconnected the pair
     * changes and the loop stops; if that attempt fails, the pair flips back and the loop starts
     * again.
     */
    private fun observeNetworkState() {
        scope.launch {
            combine(
                defaultNetworkHandle,
                blocked,
                firstTimeInit,
                hibernateStatus,
                connectionState,
            ) { network, blocked, initialized, hibernateStatus, connectionState ->
                val isAllowed = !(network == null || blocked || initialized.not() || hibernateStatus)
                // Reduced to a pair with distinctUntilChanged so that network handle changes which
                // don't alter the pair don't restart the loop.
                isAllowed to (connectionState is TCConnectionState.Disconnected)
            }.distinctUntilChanged()
                .collectLatest { (isAllowed, isDisconnected) ->
                    Timber.v("Hibernate change: isAllowed: %b, isDisconnected: %b", isAllowed, isDisconnected)
                    if (!isAllowed) {
                        // disconnect() sets the connection to null, so the state reads
                        // Disconnected and the loop resumes once the block clears.
                        disconnect()
                    } else if (isDisconnected) {
                        // A non-null connection while Disconnected means the previous attempt
                        // failed, so one backoff delay is applied before retrying.
                        if (connection.value != null) {
                            Timber.w("Hibernate change: Delay due to previous failure")
                            delay(backoff.next())
                        }
                        // Ends only through cancellation, either when the pair changes or when the
                        // scope is cancelled in close().
                        while (true) {
                            connect()
                            delay(backoff.next())
                        }
                    }
                }
        }
    }

    /**
     * Called on each transition into Connected; it resets the backoff, syncs presence and flushes
     * pending acks.
     */
    internal fun onConnected() {
        backoff.reset()

        val isForeground = login.isForeground().value
        val newPresence = ConnectionBuilderUtils.getOnlinePresence(isForeground)
        Timber.d("connected, Foreground status: %s", newPresence)
        // Compare-and-set with the same value on both sides succeeds only if the stored presence
        // is already that value, so it works as an equality test without changing the stored
        // value.
        if (!presence.compareAndSet(newPresence, newPresence)) {
            Timber.d("SSE Presence header outdated, updating online presence: %s", newPresence)
            scope.launch {
                try {
                    with(NetworkExtensions) {
                        login.httpManager.miscService.updatePresence(newPresence).orThrow()
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Error updating status")
                }
            }
        }

        // Acks that piled up while disconnected are flushed once a connection is up.
        flushAcksIfAllowed()
    }

    /**
     * Removes a posted but not yet started runnable and frees the flag for the next scheduling.
     */
    private fun cancelAck() {
        ackHandler.removeCallbacks(ackRunnable)
        ackScheduled.set(false)
    }

    private fun flushAcksIfAllowed() {
        if (!ackQueue.isEmpty()) {
            val blockReason = getBlockReason()
            if (blockReason.isNullOrEmpty() && ackScheduled.compareAndSet(false, true)) {
                scheduleAck()
            }
        }
    }

    /**
     * The scope is cancelled before disconnect() so the reconnect loop cannot open a new
     * connection mid-close. The looper is stopped only after cancelAck() clears pending posts.
     */
    fun close() {
        try {
            Timber.d("Closing SSE manager instance for login: %s", login.userId)
            closed.set(true)
            scope.cancel("Closed SSE Connection")
            disconnect()
            cancelAck()
            Timber.i("Closing the looper now")
            ackHandler.looper.quit()
            eventThread.interrupt()
        } catch (e: Exception) {
            Timber.e(e, "Closing SSE Exception")
        }
        Timber.d("SSE Disconnected Successfully")
    }

    /**
     * Runs on the ack handler thread, where the blocking HTTP fallback is acceptable.
     */
    private inner class AckRunnable : Runnable {
        override fun run() {
            // If acks went out (or we are connected) but events are still queued, reschedule this task.
            // Otherwise stop; queued acks are flushed again once the connection is established.
            val hasAcksSentViaConnection = sendQueuedAcks() || ackQueuedEventIds(ackQueue, login) || isConnected()
            // Example: 1200 ids queued with the socket down means three passes of 500, 500 and 200
            // over HTTP, each one rescheduled while the queue is non-empty.
            val needAckReschedule = hasAcksSentViaConnection && !ackQueue.isEmpty()

            if (needAckReschedule) {
                val blockReason = getBlockReason()
                if (blockReason.isNullOrEmpty()) {
                    scheduleAck()
                    // Skip setting the 'ackScheduled' flag to false when rescheduling this Runnable to maintain the 'ackHandler' state.
                    // Setting the flag to false prematurely could lead to concurrency problems.
                    // If new events are queued while this Runnable is running and 'ackScheduled' is false, a subsequent Runnable may be scheduled on 'ackHandler', which is undesired.
                    return
                }
            }
            cancelAck()
            // Ids queued after the emptiness check above found the flag still set and were not
            // posted, so check the queue again now that the flag is clear.
            if (hasAcksSentViaConnection) {
                flushAcksIfAllowed()
            }
        }
    }

    /**
     * True only when a connection exists and its current state is Connected.
     */
    fun isConnected(): Boolean =
        connection.value?.connectionState?.value is TCConnectionState.Connected

    /**
     * Returns false with no socket connection, so callers can tell an unsent event apart from a
     * sent one.
     */
    fun sendEvent(webSocketEvent: WebSocketRequestEvent): Boolean {
        return (connection.value as? Connection.WebSocket)?.send(webSocketEvent, login.networkConfig) == true
    }

    suspend fun sendMessageStatusEvent(messageStatusEvent: MessageStatusEvent, timeout: Duration = 15.seconds): MessageStatusResponseEvent? {
        // Completion notice is forced on, since the reply is the only thing the wait below can
        // match against.
        val event = if (messageStatusEvent.notifyCompletion) {
            messageStatusEvent
        } else {
            messageStatusEvent.copy(notifyCompletion = true)
        }
        if (!sendEvent(event)) {
            return null
        }
        return try {
            // Matches on commandId among replayed and new replies; when the timeout passes, the
            // exception is caught below and null is returned.
            messageStatusEvents.timeout(timeout).firstOrNull { it.commandId == event.commandId }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to get MessageStatusResponseEvent")
            null
        }
    }

    companion object {
        @VisibleForTesting
        internal fun ackQueuedEventIds(ackQueue: LinkedBlockingQueue<String>, login: Login): Boolean {
            Timber.d("ackQueuedEventIds, current queue size = %d", ackQueue.size)
            val take = ackQueue.size.coerceAtMost(AckEventsRequest.MAX_EVENTS)
            val eventIds = ArrayList<String>(take)
            ackQueue.drainTo(eventIds, AckEventsRequest.MAX_EVENTS)
            if (eventIds.isEmpty()) {
                return true
            }
            val t1 = System.currentTimeMillis()
            // Blocks the calling thread until the HTTP call finishes; runCatching turns any
            // failure into a false result.
            return runBlocking {
                runCatching {
                    with(NetworkExtensions) {
                        login.httpManager.eventService.ackEvents(AckEventsRequest(eventIds)).bodyOrThrow()
                    }
                }
            }
                .onSuccess { Timber.d("Acking %d SSE events took %d millis", eventIds.size, System.currentTimeMillis() - t1) }
                .onFailure {
                    Timber.e(it, "Error acking %d SSE events, adding back to queue", eventIds.size)
                    // Ids are returned to the queue on failure, so a later run retries them.
                    ackQueue.addAll(eventIds)
                }
                .isSuccess
        }
    }
}
