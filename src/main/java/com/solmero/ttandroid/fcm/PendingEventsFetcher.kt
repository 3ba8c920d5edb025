/*
 * Opens a websocket, sends an auth event, and feeds incoming data events through a buffered
 * channel to a collector on its own single-thread dispatcher. The collector handles each event
 * through TTMessageHandler into a batch helper and keeps the IDs of handled events. It flushes
 * them on a helper error, after each flush interval, and when the stream ends. A flush commits the
 * batch and acks the IDs in groups of 100, using REST when the socket can't enqueue a group. The
 * callback flow emits one Boolean when the socket closes, and downloadPendingEvents takes only
 * that first value, which ends the flow and runs its teardown.
 */
package com.solmero.ttandroid.fcm

import android.os.SystemClock
import com.solmero.network.common.NetworkExtensions.bodyOrThrow
import com.solmero.network.model.request.event.AckEventsRequest
import com.solmero.network.model.request.metrics.WebSocketErrorMetricsRequest
import com.solmero.network.model.request.metrics.WebSocketInfoMetricsRequest
import com.solmero.network.model.request.websocket.AckEvent
import com.solmero.network.model.request.websocket.AuthEvent
import com.solmero.network.model.response.websocket.AuthResponseEvent
import com.solmero.network.model.response.websocket.DataEvent
import com.solmero.network.model.response.websocket.WebSocketResponseEvent
import com.solmero.network.websocket.TCWebSocketListener
import com.solmero.network.websocket.WebSocketExtensions.close
import com.solmero.network.websocket.WebSocketExtensions.send
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.metrics.MetricsManager
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.TTMessageHandler
import com.solmero.ttandroid.sse.service.ConnectionBuilderUtils
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import okhttp3.WebSocket
import timber.log.Timber

/**
 * Fetches new events via websocket.
 */
object PendingEventsFetcher {

    /**
     * The finally block flushes whatever IDs remain when collection stops, whether the channel
     * closed or the coroutine was cancelled. flushInterval defaults to 2000 ms.
     */
    private suspend fun collectEvents(
        login: Login,
        eventsFlow: Flow<DataEvent>,
        webSocket: WebSocket,
        flushInterval: Long = TimeUnit.SECONDS.toMillis(2)
    ) {
        val helper = login.newBatchUpdateHelper
        // The collector and the final flush share this one list, so IDs the collector hasn't
        // flushed yet are still acked at the end.
        val eventIds = mutableListOf<String>()
        try {
            eventsFlow.collect(EventBatchCollector(login, helper, eventIds, flushInterval, webSocket))
        } finally {
            flushAcks(login, helper, eventIds, "WebSocket: Finished", webSocket)
        }
    }

    private class EventBatchCollector(
        private val login: Login,
        private val helper: BatchUpdateHelper,
        private val eventIds: MutableList<String>,
        private val flushInterval: Long,
        private val webSocket: WebSocket
    ) : FlowCollector<DataEvent> {
        /**
         * Set when the collector is built, so the first interval flush comes one interval after
         * creation, not after the first event.
         */
        private var lastFlushTime = SystemClock.elapsedRealtime()

        override suspend fun emit(value: DataEvent) {
            handleEvent(value)
        }

        fun handleEvent(event: DataEvent) {
            // handleImmediately returns a nullable result, and null hands the event to
            // handleMessage on the shared helper. Only events reported as handled are queued for
            // ack.
            val handled = TTMessageHandler.handleImmediately(login, event) ?: TTMessageHandler.handleMessage(
                login,
                helper,
                event
            )
            if (handled) {
                eventIds += event.eventId
            }
            // The error check comes first, so a failing helper forces a flush at once. For
            // example, with 2000 ms and lastFlushTime at 10000, an event at 12500 flushes with
            // reason Interval.
            val reason = when {
                !helper.isSuccessful -> "WebSocket: Error"
                SystemClock.elapsedRealtime() >= lastFlushTime + flushInterval -> "WebSocket: Interval"
                else -> null
            }
            if (reason != null) {
                flushAcks(login, helper, eventIds, reason, webSocket)
                lastFlushTime = SystemClock.elapsedRealtime()
            }
        }
    }

    private fun websocketEvents(login: Login) = callbackFlow<Boolean> {
        val webSocketExecutor = Executors.newSingleThreadExecutor()
        val coroutineDispatcher = webSocketExecutor.asCoroutineDispatcher()
        lateinit var webSocket: WebSocket
        // The listener pushes events with trySendBlocking, so a full buffer stalls the listener's
        // thread until the collector catches up.
        val dataEvents = Channel<DataEvent>(Channel.BUFFERED)
        val event = AuthEvent.basic(
            login.securePrefs.authToken.orEmpty(),
            AuthEvent.Features(
                mobile_ack = true,
                uniform_recipient_status = login.sdkConfig.networkConfig.uniformRecipientStatus()
            )
        )
        val listener = TCWebSocketListener(
            login.networkConfig,
            ::onSocketOpened,
            { dataEvents.onEvent(login, it) },
            { socket, error -> onSocketClosed(login, socket, error) }
        )
        val request = ConnectionBuilderUtils.getWebSocketRequest(login.httpManager.currentBaseUrl, null)
        // The auth event is sent right after the socket is created, with no wait for the open
        // callback.
        webSocket = login.httpManager.newWebSocket(request, listener).apply {
            send(event, login.networkConfig)
            MetricsManager.sendWebSocketInfo(login, WebSocketInfoMetricsRequest.Type.AuthCommand)
        }
        // Launched in the producer scope on the dedicated dispatcher, so events are handled one at
        // a time.
        val job = launch(context = coroutineDispatcher) {
            collectEvents(login, dataEvents.consumeAsFlow(), webSocket)
        }
        // Closing the socket stops new events. Closing the channel then lets consumeAsFlow
        // complete, so collectEvents reaches its final flush. runBlocking holds teardown until
        // that job ends.
        awaitClose {
            webSocket.close()
            dataEvents.close()
            coroutineDispatcher.close()
            runBlocking { job.join() }
        }
    }

    private fun onSocketOpened(webSocket: WebSocket) {
    }

    private fun flushAcks(
        login: Login,
        helper: BatchUpdateHelper,
        eventIds: MutableList<String>,
        reason: String,
        webSocket: WebSocket
    ) {
        // If flushBatch fails, no acks are sent for these IDs.
        val success = helper.flushBatch()
        if (success) {
            // IDs go out in groups of 100, so 250 IDs become acks of 100, 100 and 50.
            eventIds.chunked(AckEvent.EVENTS_MAX)
                .forEach { chunk ->
                    val event = AckEvent(chunk)
                    if (webSocket.send(event, login.networkConfig)) {
                        Timber.d("Sent ${chunk.size} acks via WebSocket")
                    } else {
                        Timber.w("Couldn't enqueue ${chunk.size} acks, falling back to REST")
                        // The REST fallback runs in loginScope, so it can outlive this fetch, and
                        // a failure there is only logged.
                        login.loginScope.launch(login.ioDispatcher) {
                            try {
                                val response = login.httpManager.eventService.ackEvents(AckEventsRequest(chunk))
                                response.bodyOrThrow()
                            } catch (t: Throwable) {
                                Timber.e(t, "Error sending ack")
                            }
                        }
                    }
                }
        }
        Timber.d("Flushed batch with %d events - success: %b, reason %s", eventIds.size, success, reason)
        // The list is cleared whether or not the flush succeeded, so each flush starts from an
        // empty list.
        eventIds.clear()
    }

    suspend fun downloadPendingEvents(login: Login): Boolean {
        Timber.v("downloadPendingEvents")
        // first() suspends until onSocketClosed sends a value, and runCatching turns any thrown
        // error into a failure result.
        val websocketSuccess = runCatching {
            websocketEvents(login).first()
        }
        return when {
            // True only when the socket closed without an error. Both an exception and a false
            // value are logged and give false.
            websocketSuccess.isSuccess && websocketSuccess.getOrNull() == true -> true
            else -> {
                Timber.w(websocketSuccess.exceptionOrNull(), "Error via websocket")
                false
            }
        }
    }

    private fun ProducerScope<Boolean>.onSocketClosed(
        login: Login,
        webSocket: WebSocket,
        error: WebSocketErrorMetricsRequest.WebSocketError?
    ) {
        // Sends the single result and then closes the channel, which completes the flow that
        // first() is waiting on.
        channel.trySendBlocking(error == null)
        channel.close()
        if (error != null) {
            MetricsManager.sendWebSocketError(login, error)
        }
    }

    private fun Channel<DataEvent>.onEvent(
        login: Login,
        event: WebSocketResponseEvent
    ) {
        when (event) {
            is DataEvent -> {
                // Throws if loginScope is no longer active, so the event isn't queued.
                login.loginScope.ensureActive()
                trySendBlocking(event)
            }

            is AuthResponseEvent -> {
                Timber.v("onEvent %s", event)
                // The auth response code goes to login, and no data is queued for this event.
                login.onWebSocketCode(event.code)
                MetricsManager.sendWebSocketInfo(login, WebSocketInfoMetricsRequest.Type.AuthResponse)
            }

            else -> {
                Timber.w("Unhandled event %s", event)
            }
        }
    }
}
