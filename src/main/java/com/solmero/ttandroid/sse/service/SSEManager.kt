/*
 * Keeps one server-sent-events stream open to the server and turns its messages into batched local
 * updates and server acknowledgements. Connection changes are mostly funnelled through a single
 * ConnectionCheckRunnable on a background handler thread. That runnable is fed by connectivity and
 * doze broadcasts, pubsub "hibernate" events and unplanned closes, and it reconnects with a
 * doubling backoff unless a block reason applies. Parsed messages cross an unbounded queue to a
 * processor thread that batches them through BatchUpdateHelper, and the ids of flushed events go
 * to a third thread that acks them and re-queues them on failure. close() has to be the last call,
 * because it quits both loopers and stops the processor.
 */
package com.solmero.ttandroid.sse.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process

import androidx.core.os.HandlerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.http.models.request.event.AckEventsRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.models.NetInfo
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.TTMessageHandler
import com.solmero.ttandroid.utils.PowerUtils
import com.solmero.ttandroid.web.NetworkUtils

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

/**
 * Listens on TTPubSub only for the names in eventNames, which is just "hibernate".
 */
class SSEManager(tt: TT) : TTPubSub.Listener {
    private val sdk: TT = tt
    /**
     * Holds one of the STATE_* bytes widened to Int and starts disconnected. It is written only
     * through setConState, so state broadcasts fire on real transitions only.
     */
    private val connectionState: AtomicInteger = AtomicInteger(STATE_DISCONNECTED.toInt())
    /**
     * Counts events processed since the last setDownloadTotalCount; downloadTotal is the expected
     * count, and a positive value means a download is in progress.
     */
    private val downloadCounter: AtomicInteger = AtomicInteger(0)
    private val downloadTotal: AtomicInteger = AtomicInteger(0)
    /**
     * Earliest time for the next progress broadcast; setDownloadTotalCount resets it to 0 so the
     * first progress event broadcasts at once.
     */
    private var nextDownloadUpdateTime: Long = 0

    /**
     * Volatile because SSE callbacks, the SSE handler thread and connect() all write it. It starts
     * at 500 ms, is doubled by nextBackoffDelay up to 2 minutes, and is reset on open and on every
     * check that requests a disconnect.
     */
    @Volatile
    private var retryDelayMs: Long = INITIAL_RETRY_DELAY_MS

    /**
     * The timeout is derived from the frequency in setPingFrequency. Both start at 0, so
     * setPingFrequency(0) returns early and leaves the timeout at 0.
     */
    private var pingFrequency = 0
    private var timeoutSeconds = 0
    /**
     * Network snapshot taken at the last connection attempt; shouldReconnectOnNetworkChange
     * compares against it.
     */
    private var lastNetInfo: NetInfo? = null

    /**
     * deviceIdle mirrors doze. hibernating is set by a 440 response, a pubsub hibernate event or
     * close(). shuttingDown ends the processor loop.
     */
    private val deviceIdle: AtomicBoolean = AtomicBoolean(false)
    private val hibernating: AtomicBoolean = AtomicBoolean(false)
    private val shuttingDown: AtomicBoolean = AtomicBoolean(false)
    private val connectivityReceiver: ConnectionReceiver = ConnectionReceiver()
    private val connectionCheck: ConnectionCheckRunnable = ConnectionCheckRunnable()
    private val ackRunnable: AckRunnable = AckRunnable()

    /**
     * Filled by the processor thread and drained by the ack thread; ids from a failed ack are
     * appended again.
     */
    private val pendingAckIds: BlockingQueue<String> = LinkedBlockingQueue()
    /**
     * Unbounded hand-off from the OkSse callback thread to the processor thread.
     */
    private val eventQueue: BlockingQueue<JSONObject> = LinkedBlockingQueue()
    private val context: Context = tt.sdkConfig.context
    /**
     * Keeps queueAckEventIds and rescheduleAckIfNeeded from posting a second AckRunnable while one
     * is pending; only cancelAckRun clears it.
     */
    private val ackScheduled: AtomicBoolean = AtomicBoolean(false)

    private val okSse: OkSse
    /**
     * Holds the live stream, or null. onClosed uses compareAndSet on it to tell a planned close,
     * already nulled by disconnect(), from an unplanned one.
     */
    private val currentSse: AtomicReference<ServerSentEvent> = AtomicReference()

    private val sseHandler: Handler
    private val ackHandler: Handler
    private val processorThread: Thread
    private val sseListener: ServerSentEvent.Listener

    init {
        // A read timeout of 0 disables OkHttp's read timeout for the long-lived stream; idle
        // detection instead comes from sse.setTimeout with timeoutSeconds. Pinning and the header
        // interceptor match the SDK's other HTTP calls.
        val sseClient: OkHttpClient = tt.sdkConfig.okHttpClient.newBuilder()
            .readTimeout(0, TimeUnit.SECONDS)
            .certificatePinner(HttpUtils.buildCertificatePinner())
            .retryOnConnectionFailure(true)
            .addInterceptor(
                tt.getHttpManager().HeaderInterceptor()
            )
            .build()
        this.okSse = OkSse(sseClient)

        // The SSE thread runs connection checks and also receives the connectivity broadcasts
        // registered below, so the two never run concurrently.
        val sseHandlerThread = HandlerThread("TC SDK: SSE Connection Manager", Process.THREAD_PRIORITY_BACKGROUND)
        sseHandlerThread.start()
        this.sseHandler = HandlerCompat.createAsync(sseHandlerThread.getLooper())

        val ackThread = HandlerThread("TC SDK: SSE Acknowledge Events", Process.THREAD_PRIORITY_BACKGROUND)
        ackThread.start()
        this.ackHandler = HandlerCompat.createAsync(ackThread.getLooper())
        // The processor is not a daemon, so it keeps running until close() sets shuttingDown or
        // interrupts it. Building EventProcessor throws TTException when the SDK supplies no batch
        // helper, which aborts this constructor.
        this.processorThread = Thread(EventProcessor(), "TC SDK: SSE Event Processor").apply {
            priority = Thread.MIN_PRIORITY + 3 // just below normal thread priority
            isDaemon = false
            start()
        }

        sseListener = object : ServerSentEvent.Listener {
            override fun onClosed(currentSse: ServerSentEvent) {
                // disconnect() clears currentSse before closing, so the compareAndSet fails for
                // planned closes and succeeds only when the server or network dropped the current
                // stream.
                if (!this@SSEManager.currentSse.compareAndSet(currentSse, null)) {
                    Timber.d("SseConnection: Planned disconnection, ignoring close")
                } else {
                    setConState(STATE_DISCONNECTED)
                    // The reconnect is skipped while hibernating or dozing. Otherwise the backoff
                    // applies: the first drop after a successful open waits 1000 ms, then 2000 ms,
                    // and so on.
                    val reconnect: Boolean = !isSuspended()

                    Timber.d("SseConnection: Unplanned disconnection, reconnecting: %b", reconnect)

                    if (reconnect) {
                        scheduleConnectionCheck(false, true, nextBackoffDelay(), "Unexpected onClosed")
                    }
                }
            }

            override fun onComment(sse: ServerSentEvent?, comment: String?) {
                Timber.d("Comment received: %s", comment)
            }

            override fun onMessage(sse: ServerSentEvent?, id: String?, event: String?, message: String?) {
                Timber.d("onMessage called with event : %s", event)

                try {
                    // A malformed or null message throws here and is logged and dropped, so it is
                    // never processed or acked.
                    val messageData = JSONObject(message)
                    eventQueue.add(messageData)
                } catch (e: Exception) {
                    Timber.e(e, "Error processing message event")
                }
            }

            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                Timber.d("SseConnection: onOpen, %s", sse)

                try {
                    // A successful open resets the backoff. Acks that piled up while disconnected
                    // are then restarted.
                    retryDelayMs = INITIAL_RETRY_DELAY_MS
                    setConState(STATE_CONNECTED)
                    Timber.d("SSE Service connected")
                    rescheduleAckIfNeeded()
                } catch (e: Exception) {
                    Timber.e(e, "Exception")
                }
            }

            override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
                Timber.d(throwable, "SseConnection: Error occurred in SSE, %s", sse)

                // A 440 status puts the manager into hibernation both locally and in the account
                // manager, so getConnectionBlockReason refuses later connects until a
                // hibernate=false event arrives.
                if (response != null && response.code == 440) {
                    hibernating.set(true)
                    sdk.getAccountManager().setHibernateStatus(true)
                }

                // Returning false declines OkSse's own retry after an error.
                return false
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                Timber.d("SseConnection: onRetryTime: %d, %s", milliseconds, sse)
                return true
            }

            override fun onPreRetry(originalSse: ServerSentEvent, originalRequest: Request): Request? {
                return null
            }
        }

        Timber.d("Creating new SSE manager instance")
        val ttPubSub = tt.getTTPubSub()
        // Subscribes to "hibernate" events, which arrive in onEventReceived; close() removes the
        // subscription.
        ttPubSub.addListeners(this, *eventNames)
        // Sets the ping frequency and timeout before the first connect reads them.
        setPingFrequency(tt.getSharedPrefsHelper().getSSEFrequency())
        // Seeds both flags so the first connection check respects the current hibernation and doze
        // state.
        hibernating.set(tt.getAccountManager().isHibernationModeOn)
        deviceIdle.set(PowerUtils.isDeviceIdleMode(context))

        // Nothing connects in the constructor; the first connection comes from a scheduled check,
        // such as connectOnSSEThread or a connectivity broadcast. The doze action exists only from
        // API 23.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
        }

        context.registerReceiver(this.connectivityReceiver, filter, null, sseHandler)
    }

    val conState: Byte
        get() = connectionState.get().toByte()

    val downloadCount: Int
        get() = downloadCounter.get()

    val downloadTotalCount: Int
        get() = downloadTotal.get()

    /**
     * A positive expected total selects the longer 100 ms poll, so batches grow larger during a
     * replay.
     */
    private val isDownloading: Boolean
        get() = downloadTotalCount > 0

    /**
     * Both conditions must hold. Between connect() and onOpen the stream is set but the state is
     * CONNECTING, so this is false.
     */
    val isConnected: Boolean
        get() = this.currentSse.get() != null && connectionState.get() == STATE_CONNECTED.toInt()

    /**
     * Order matters. Setting hibernating blocks new connects and stops onClosed from reconnecting,
     * and shuttingDown ends the processor loop. Pending work is cancelled before the loopers quit,
     * and the interrupt wakes the processor from take or poll for a final flush. An exception
     * skips the remaining steps and is reported. The instance cannot be reused afterwards.
     */
    fun close() {
        try {
            sdk.getTTPubSub().removeListeners(this, *eventNames)
            Timber.d("Closing the sse connection ....")
            hibernating.set(true)
            shuttingDown.set(true)
            disconnect()
            cancelPending()

            Timber.i("Closing the looper now")
            ackHandler.getLooper().quit()
            sseHandler.getLooper().quit()

            processorThread.interrupt()

            context.unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Timber.e(e,  "Closing SSE Exception")
            NonFatalErrorReporter.reportException(e)
        }
        Timber.d( "SSE Disconnected Successfully")
    }

    private fun ackQueuedEvents(): Boolean {
        Timber.d("ackQueuedEventIds")

        // drainTo moves every id queued so far; ids added concurrently are picked up on the next
        // run.
        val ids = ArrayList<String>(pendingAckIds.size)
        pendingAckIds.drainTo(ids)

        if (ids.isNotEmpty()) {
            val startTime = System.currentTimeMillis()
            // runCatching also captures network exceptions. Success needs a successful response,
            // and otherwise the whole drained set is appended back to the queue.
            val ackResult = runCatching { HttpUtils.executeOrThrow(sdk.httpManager.eventService.ackEvents(
                AckEventsRequest(ids)
            )) }
            val endTime = System.currentTimeMillis()

            val success = ackResult.getOrNull()?.isSuccessful() == true

            if (!success) {
                Timber.e(ackResult.exceptionOrNull(), "Error acking %d SSE events, adding back to queue", ids.size)
                pendingAckIds.addAll(ids)
            } else {
                Timber.d("Acking %d SSE events took %d millis", ids.size, endTime - startTime)
            }

            return success
        }

        // Nothing to ack counts as success, so AckRunnable does not treat an empty run as a
        // failure.
        return true
    }

    private fun connect() {
        try {
            val blockReason = getConnectionBlockReason()

            if (blockReason != null && blockReason.isNotEmpty()) {
                Timber.e("Not allowed to connect: %s", blockReason)
                return
            }

            // The second condition covers the CONNECTING window, where a stream exists but
            // isConnected is still false.
            if (this.isConnected || currentSse.get() != null) {
                Timber.i("State is already connected, ignoring connect request")
                return
            }

            setConState(STATE_CONNECTING)

            // The request uses the current ping frequency. OkSse then reports the outcome through
            // sseListener callbacks rather than through this call.
            val sse = okSse.newServerSentEvent(SseEventsRequest.buildEventsRequest(pingFrequency), sseListener)
            sse.setTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            Timber.d("SseConnection: Created SSE: %s", sse)
            if (!currentSse.compareAndSet(null, sse)) {
                Timber.wtf("Weird state, previous connection still set when making new connection")
            }
            lastNetInfo = NetInfo.getNetInfo(NetworkUtils.getActiveNetInfo(context))
        } catch (e: Exception) {
            Timber.e(e, "Exception in connect, scheduling connection check")
            // Any failure while starting the stream retries through a connection check after the
            // next backoff delay.
            scheduleConnectionCheck(false, true, this.nextBackoffDelay(), "Connect() exception")
        }
    }

    private fun buildDownloadExtras(current: Int, total: Int): Bundle {
        val extras: Bundle = Bundle()
        extras.putInt(EXTRA_DOWNLOAD_COUNT, current)
        extras.putInt(EXTRA_DOWNLOAD_TOTAL_COUNT, total)

        return extras
    }

    private fun disconnect() {
        // Clearing currentSse before close() makes the resulting onClosed fail its compareAndSet,
        // so the close is not treated as a drop. The state changes only if a stream existed.
        val sse = currentSse.getAndSet(null)

        if (sse != null) {
            try {
                sse.close()
            } catch (e: java.lang.Exception) {
                Timber.e(e, "Exception closing sse")
            }

            setConState(STATE_DISCONNECTED)
        }
    }

    /**
     * Posts a check on the SSE thread after 10 ms. Passing true forces a fresh stream and resets
     * the backoff.
     */
    fun connectOnSSEThread(shouldDisconnect: Boolean) {
        this.scheduleConnectionCheck(shouldDisconnect, true, 10L, "Explicit Connect")
    }

    override fun onEventReceived(type: String, obj: Any?) {
        if (type == "hibernate") {
            // true disconnects at once and suppresses the connect; false clears the flag and
            // connects after 10 ms.
            val isSuspend = obj as Boolean
            if (isSuspend) {
                hibernating.set(true)
                scheduleConnectionCheck(true, false, 0L, "Hibernate")
            } else {
                hibernating.set(false)
                scheduleConnectionCheck(false, true, 10L, "Hibernate")
            }
        }
    }

    /**
     * Doubles before returning, so from the 500 ms start the delays are 1000, 2000, 4000 ms and so
     * on up to 64000 ms. The next doubling would give 128000 ms, which is capped at 120000 ms.
     */
    private fun nextBackoffDelay(): Long {
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(MAX_RETRY_DELAY_MS)
        return retryDelayMs
    }

    /**
     * Runs once per processed event. It always counts, but broadcasts only while a total is set
     * and at most every 100 ms. Events at 0, 40, 90 and 120 ms broadcast at 0 and 120.
     */
    private fun sendDownloadProgress() {
        val current = downloadCounter.incrementAndGet()
        val total = downloadTotal.get()
        if (total > 0 && System.currentTimeMillis() >= nextDownloadUpdateTime) {
            sendLocalBroadcast(
                ACTION_DOWNLOAD_UPDATE,
                buildDownloadExtras(current, total)
            )
            nextDownloadUpdateTime = System.currentTimeMillis() + DOWNLOAD_UPDATE_INTERVAL_MS
        }
    }

    /**
     * Resets the counter and throttle. A positive total sends START with 0 of total; zero or a
     * negative total sends STOP.
     */
    fun setDownloadTotalCount(downloadTotalCount: Int) {
        Timber.d("Batch: ReplayCount: %d", downloadTotalCount)
        downloadTotal.set(downloadTotalCount)
        downloadCounter.set(0)
        nextDownloadUpdateTime = 0

        if (downloadTotalCount > 0) {
            sendLocalBroadcast(
                ACTION_DOWNLOAD_START,
                buildDownloadExtras(0, downloadTotalCount))
        } else {
            sendLocalBroadcast(ACTION_DOWNLOAD_STOP,
                buildDownloadExtras(0, downloadTotalCount))
        }
    }

    fun setPingFrequency(frequencySeconds: Int) {
        if (pingFrequency == frequencySeconds) {
            return
        }

        pingFrequency = frequencySeconds
        // For example, a frequency of 15 gives 35 seconds. The new timeout applies to a live
        // stream at once, but the ping frequency reaches the server only on the next connect.
        timeoutSeconds = 2 * frequencySeconds + 5

        val currSse = this.currentSse.get()
        if (currSse != null) {
            currSse.setTimeout(this.timeoutSeconds.toLong(), TimeUnit.SECONDS)
        }
    }

    /**
     * Checks run in priority order and the first match wins. null means connecting is allowed, and
     * an empty token counts as missing.
     */
    private fun getConnectionBlockReason(): String? {
        var blockReason: String? = null

        if (hibernating.get()) {
            blockReason = "Force disconnect is on"
        } else if (deviceIdle.get()) {
            blockReason = "Device Idle mode (Doze) is on"
        } else if (sdk.getAccountManager().isHibernationModeOn) {
            blockReason = "Hibernation mode is on"
        } else if (!NetworkUtils.isUserOnline(context)) {
            blockReason = "No Network Connection"
        } else {
            val authToken = sdk.getAccountManager().authToken
            if (authToken == null || authToken.isEmpty()) {
                blockReason = "authentication missing"
            }
        }

        return blockReason
    }

    /**
     * Used only to decide whether to reconnect after an unplanned close; account hibernation,
     * network and token are left to connect() to check.
     */
    private fun isSuspended(): Boolean {
        return hibernating.get() || deviceIdle.get()
    }

    private fun sendLocalBroadcast(action: String, extras: Bundle?) {
        try {
            val intent = Intent(action)
            extras?.let { intent.putExtras(it) }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } catch (e: Exception) {
            Timber.e(e,  "Exception")
        }
    }

    /**
     * true only when not connected, both snapshots are known and they differ. Before the first
     * connection attempt lastNetInfo is null, so this returns false.
     */
    private fun shouldReconnectOnNetworkChange(): Boolean {
        try {
            if (this.isConnected) {
                Timber.d("shouldReconnectNetworkCheck : client is already connected return false !!")
                return false
            }

            val netInfo = NetInfo.getNetInfo(NetworkUtils.getActiveNetInfo(context))

            if (netInfo != null && lastNetInfo != null) {
                Timber.d("previous info : %s", lastNetInfo)
                Timber.d("current info : %s", netInfo)

                if (lastNetInfo != netInfo) {
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.e(e,  "Exception")
        }

        return false
    }

    private fun setConState(state: Byte) {
        // getAndSet returns the previous state, so repeated sets of the same state neither
        // re-broadcast nor clear the typing map again.
        if (connectionState.getAndSet(state.toInt()) != state.toInt()) {
            if (state == STATE_CONNECTED) {
                sendLocalBroadcast(ACTION_CONNECTED, null)
            } else if (state == STATE_CONNECTING) {
                sendLocalBroadcast(ACTION_CONNECTING, null)
            } else if (state == STATE_DISCONNECTED) {
                sendLocalBroadcast(ACTION_DISCONNECTED, null)
                sdk.getUserManager().clearUsersTypingMap()
            }
        }
    }

    private fun cancelConnectionCheck() {
        sseHandler.removeCallbacks(this.connectionCheck)
    }

    /**
     * One shared runnable holds the flags, and any pending post is removed before reposting. A
     * burst of requests therefore collapses into a single run after the latest delay.
     */
    private fun scheduleConnectionCheck(
        shouldDisconnect: Boolean,
        shouldConnect: Boolean,
        delay: Long,
        cause: String
    ) {
        Timber.d(
            "SseConnection: Scheduled connection check with disconnect: %b, connect: %b, delay: %d ms, cause: %s",
            shouldDisconnect,
            shouldConnect,
            delay,
            cause
        )

        // Disconnect requests accumulate until a run consumes them, while the connect flag takes
        // the latest value.
        connectionCheck.requestCheck(shouldDisconnect, shouldConnect)

        if (shouldDisconnect) {
            this.cancelConnectionCheck()
            // A forced disconnect restarts the backoff, so failures after it wait 1000 ms first.
            retryDelayMs = INITIAL_RETRY_DELAY_MS
        } else {
            sseHandler.removeCallbacks(this.connectionCheck)
        }

        sseHandler.postDelayed(this.connectionCheck, delay)
    }

    /**
     * Clearing the flag lets the next queueAckEventIds or rescheduleAckIfNeeded post a fresh run.
     */
    private fun cancelAckRun() {
        ackHandler.removeCallbacks(this.ackRunnable)
        ackScheduled.set(false)
    }

    private fun cancelPending() {
        cancelAckRun()
        cancelConnectionCheck()
    }

    /**
     * Posts only when ids are waiting, nothing blocks connecting and no run is already scheduled.
     */
    private fun rescheduleAckIfNeeded() {
        if (!pendingAckIds.isEmpty()) {
            val blockReason = getConnectionBlockReason()

            if ((blockReason == null || blockReason.isEmpty()) && ackScheduled.compareAndSet(false, true)) {
                this.scheduleAck()
            }
        }
    }

    private fun scheduleAck() {
        ackHandler.post(this.ackRunnable)
    }

    /**
     * Ids are added before the flag check. An already running AckRunnable that sees them will then
     * repost instead of stopping. LinkedBlockingQueue.addAll copies the elements, so the caller
     * may clear its list afterwards.
     */
    private fun queueAckEventIds(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        pendingAckIds.addAll(ids)

        if (ackScheduled.compareAndSet(false, true)) {
            this.scheduleAck()
        }
    }

    /**
     * Registered with sseHandler, so onReceive runs on the SSE thread. wasOnline makes going
     * offline tear down the stream only once after a period online.
     */
    private inner class ConnectionReceiver : BroadcastReceiver() {
        private var wasOnline = false

        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    "android.net.conn.CONNECTIVITY_CHANGE" -> {
                        val isConnected = NetworkUtils.isUserOnline(context)
                        Timber.d("Network change event happened. Network connected : %b", isConnected)

                        // A network change since the last attempt forces an immediate reconnect,
                        // and an existing stream is just re-announced. Otherwise a connect is
                        // tried after 10 ms, and connect() ignores it if a stream already exists.
                        if (isConnected) {
                            wasOnline = true
                            if (shouldReconnectOnNetworkChange()) {
                                scheduleConnectionCheck(true, true, 0L, "Network")
                            } else if (this@SSEManager.isConnected) {
                                sendLocalBroadcast(SSEManager.ACTION_CONNECTED, null)
                            } else {
                                scheduleConnectionCheck(false, true, 10L, "Network")
                            }
                        } else {
                            if (wasOnline) {
                                // Disconnects at once. The accompanying connect request is refused
                                // by connect() with "No Network Connection" until the network
                                // returns.
                                scheduleConnectionCheck(true, true, 0L, "Network")
                            }
                            wasOnline = false
                        }
                    }
                    "android.os.action.DEVICE_IDLE_MODE_CHANGED" -> {
                        val isDeviceIdleMode: Boolean = PowerUtils.isDeviceIdleMode(context)
                        Timber.d("Action device idle mode (Doze) changed, isIdle: %b", isDeviceIdleMode)
                        // The flag is set before scheduling, so the block reason and isSuspended
                        // already reflect it. Entering doze disconnects without reconnecting, and
                        // leaving it connects after 10 ms.
                        deviceIdle.set(isDeviceIdleMode)

                        if (isDeviceIdleMode) {
                            scheduleConnectionCheck(true, false, 0L, "Device Idle")
                        } else {
                            scheduleConnectionCheck(false, true, 10L, "Device Idle")
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e,  "Exception in NetworkCheck")
            }
        }
    }

    /**
     * A single instance posted only to sseHandler. requestCheck writes the flags under a lock and
     * run consumes them.
     */
    private inner class ConnectionCheckRunnable : Runnable {
        @Volatile
        private var disconnectRequested = false

        @Volatile
        private var connectRequested = true

        fun requestCheck(shouldDisconnect: Boolean, shouldConnect: Boolean) {
            synchronized(this) {
                // ORing keeps an earlier unconsumed disconnect. A network request (true, true)
                // followed by a doze-off request (false, true) still disconnects.
                this.disconnectRequested = shouldDisconnect or disconnectRequested
                this.connectRequested = shouldConnect
            }
        }

        /**
         * After a run with connect suppressed, the flag is reset to true, so the next check
         * connects unless told otherwise.
         */
        override fun run() {
            try {
                if (disconnectRequested) {
                    disconnect()
                    disconnectRequested = false
                }
                if (connectRequested) {
                    connect()
                    rescheduleAckIfNeeded()
                } else {
                    connectRequested = true
                }
            } catch (e: Exception) {
                Timber.e(e,  "Exception in ConnectionCheckRunnable")
            }
        }
    }

    /**
     * Runs on the processor thread. batchEvents is handed to TTMessageHandler.handleMessage, and
     * whatever it holds when a batch is flushed or yielded is queued for acking.
     */
    private inner class EventProcessor : Runnable, TTMessageHandler.EarlyBatchFlushCallBack {
        private val batchEvents: MutableList<String> = ArrayList()
        private var batchStartTime: Long = 0
        private val batchUpdateHelper: BatchUpdateHelper =
            sdk.newBatchUpdateHelper ?: throw TTException("Null batchUpdateHelper")

        /**
         * Ids are queued for ack only when the helper reports a successful flush. Either way the
         * list and timer reset, so ids of unflushed events are dropped.
         */
        private fun flushBatch(message: String) {
            val flushed = batchUpdateHelper.flushBatch()

            if (flushed) {
                queueAckEventIds(batchEvents)
            }

            Timber.d("Flushed batch with %d events - success: %b, reason %s", batchEvents.size, flushed, message)
            batchEvents.clear()
            batchStartTime = 0
        }

        override fun onEarlyBatchFlush(reason: String) {
            flushBatch(reason)
        }

        override fun run() {
            while (!shuttingDown.get()) {
                var event: JSONObject? = null

                try {
                    // With an empty batch the thread blocks indefinitely. With pending work it
                    // waits only 10 ms, or 100 ms while downloading, and a null result means the
                    // queue went quiet, so the batch is flushed.
                    if (!batchUpdateHelper.isEmpty()) {
                        event = eventQueue.poll(
                            if (isDownloading) MAX_BATCH_TIME_LOADING_MS
                            else MAX_BATCH_TIME_STEADY_MS,
                            TimeUnit.MILLISECONDS
                        )
                    } else {
                        event = eventQueue.take()
                    }
                } catch (e: InterruptedException) {
                    Timber.d("Event thread interrupted, closing")
                    flushBatch("SSE: Thread interrupted")
                    return
                }

                if (event == null) {
                    flushBatch("SSE: poll queue empty")
                    continue
                }

                try {
                    TTMessageHandler.handleMessage(batchUpdateHelper,
                        batchEvents,
                        event,
                        this,
                        this@SSEManager
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Couldn't process SSE message, failing batch")
                    NonFatalErrorReporter.reportException(e)
                    // The helper is told of the failure before the flush, and its flushBatch
                    // result decides whether ids are acked.
                    batchUpdateHelper.onErrorOccurred()
                    flushBatch("SSE: Error")
                    continue
                }

                // The batch age is measured from its first successfully handled event.
                if (batchStartTime == 0L) {
                    batchStartTime = System.currentTimeMillis()
                }

                sendDownloadProgress()

                // With presence online the batch tries to yield after 3 s and is forced to flush
                // at 5 s; otherwise these become 5 s and 7 s. An offline batch aged 6 s may yield
                // but is not yet force-flushed.
                if (batchUpdateHelper.isSuccessful()) {
                    val batchTime = System.currentTimeMillis() - batchStartTime

                    val activityOnline = sdk.accountManager.isPresenceStatusOnline
                    val startYieldingTime = if (activityOnline) MAX_BATCH_TIME_FOREGROUND_MS else MAX_BATCH_TIME_BACKGROUND_MS
                    val maxBatchTime = if (activityOnline) MAX_BATCH_TIME_ONLINE_MS else MAX_BATCH_TIME_OFFLINE_MS

                    if (batchTime >= maxBatchTime) {
                        flushBatch("SSE: Max time reached")
                        continue
                    }

                    // When the helper yields and flushes, the ids are acked and a new batch
                    // starts, as in flushBatch.
                    if (batchTime >= startYieldingTime &&
                        batchUpdateHelper.yieldAndFlushIfContended(MAX_TIME_WITHOUT_YIELDING_MS)) {
                        Timber.d("Yielded batch with %d events", batchEvents.size)
                        queueAckEventIds(batchEvents)
                        batchEvents.clear()
                        batchStartTime = 0
                    }
                } else {
                    flushBatch("SSE: Not successful")
                }
            }

            // Reached when shuttingDown is seen between events; the last batch is flushed.
            Timber.d("SSEManager closed, closing")
            flushBatch("SSE: SSEManager closed")
        }
    }

    /**
     * Runs on the ack thread. While the last ack succeeded or the stream is connected, and ids
     * remain and nothing blocks, it reposts itself and keeps ackScheduled set. Otherwise it clears
     * the flag and, unless the ack failed while disconnected, re-checks once; onOpen resumes acks
     * later.
     */
    private inner class AckRunnable : Runnable {
        override fun run() {
            val success = ackQueuedEvents()

            if (success || isConnected) {
                if (!pendingAckIds.isEmpty()) {
                    val blockReason = getConnectionBlockReason()
                    if (blockReason == null || blockReason.isEmpty()) {
                        scheduleAck()
                        return
                    }
                }
            }

            cancelAckRun()
            if (success || isConnected) {
                rescheduleAckIfNeeded()
            }
        }
    }

    companion object {
        private const val ACTION_CONNECTING: String = "com.solmero.ttandroid.sse.ACTION_CONNECTING"
        private const val ACTION_CONNECTED: String = "com.solmero.ttandroid.sse.ACTION_CONNECTED"
        private const val ACTION_DISCONNECTED: String = "com.solmero.ttandroid.sse.ACTION_DISCONNECTED"
        private const val ACTION_DOWNLOAD_START: String = "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_START"
        private const val ACTION_DOWNLOAD_UPDATE: String = "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_UPDATE"
        private const val ACTION_DOWNLOAD_STOP: String = "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_STOP"

        private const val EXTRA_DOWNLOAD_COUNT: String = "extra_download_count"
        private const val EXTRA_DOWNLOAD_TOTAL_COUNT: String = "extra_download_total_count"

        /**
         * Values reported by conState and stored in connectionState.
         */
        const val STATE_CONNECTED: Byte = 0
        const val STATE_CONNECTING: Byte = 1
        const val STATE_DISCONNECTED: Byte = 2

        private val eventNames = arrayOf("hibernate")

        /**
         * Backoff bounds used by nextBackoffDelay and scheduleConnectionCheck.
         */
        private val INITIAL_RETRY_DELAY_MS: Long = 500.milliseconds.inWholeMilliseconds
        private val MAX_RETRY_DELAY_MS: Long = 2.minutes.inWholeMilliseconds

        /**
         * Queue poll timeouts while a batch is pending: steady state versus during a download.
         */
        private val MAX_BATCH_TIME_STEADY_MS: Long = 10.milliseconds.inWholeMilliseconds
        private val MAX_BATCH_TIME_LOADING_MS: Long = 100.milliseconds.inWholeMilliseconds
        /**
         * Yield thresholds (background and foreground) and force-flush limits (offline and online)
         * for a batch's age, chosen by presence status.
         */
        private val MAX_BATCH_TIME_BACKGROUND_MS: Long = 5.seconds.inWholeMilliseconds
        private val MAX_BATCH_TIME_FOREGROUND_MS: Long = 3.seconds.inWholeMilliseconds
        private val MAX_BATCH_TIME_OFFLINE_MS: Long = 7.seconds.inWholeMilliseconds
        private val MAX_BATCH_TIME_ONLINE_MS: Long = 5.seconds.inWholeMilliseconds
        /**
         * Passed to yieldAndFlushIfContended.
         */
        private val MAX_TIME_WITHOUT_YIELDING_MS: Long = 25.milliseconds.inWholeMilliseconds

        /**
         * Minimum gap between download progress broadcasts.
         */
        private val DOWNLOAD_UPDATE_INTERVAL_MS: Long = 100.milliseconds.inWholeMilliseconds
    }
}
