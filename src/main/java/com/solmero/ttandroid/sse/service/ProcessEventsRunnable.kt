/*
 * Drains a bounded queue of DataEvents on one thread, handing each to TTMessageHandler within a
 * shared batch and collecting the ids it accepts. The batch is flushed when the queue runs dry,
 * when a handler fails, when the batch grows too old, or when it yields under contention. Accepted
 * ids go to addIdsToAck only after a successful flush. The loop runs until isClosed is set, then
 * flushes once more.
 */
package com.solmero.ttandroid.sse.service

import androidx.annotation.VisibleForTesting
import com.solmero.network.model.response.websocket.DataEvent
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.TTMessageHandler
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles incoming events by processing the events as fast as possible and "chunking" or "batching"
 * the results.
 */
internal class ProcessEventsRunnable(
    private val login: Login,
    private val connection: StateFlow<Connection?>,
    private val isClosed: AtomicBoolean,
    private val addIdsToAck: (List<String>) -> Unit,
) : Runnable {
  /**
   * Capacity is 5000, so put blocks producers once this many events are waiting.
   */
  private val eventQueue: LinkedBlockingQueue<DataEvent> = LinkedBlockingQueue(5000)
  private val batchUpdateHelper: BatchUpdateHelper = login.newBatchUpdateHelper

  @VisibleForTesting
  internal var batchStartTime = 0L
  @VisibleForTesting
  internal val eventIdsToAck = mutableListOf<String>()

  private val maxBatchTime: Long
    get() = if (login.isForeground.value) 5000L else 7000L

  private val yieldThresholdTime: Long
    get() = if (login.isForeground.value) 750L else 5000L

  /**
   * While replaying, an open batch waits up to 100 ms for the next event instead of 10 ms before
   * the queue is treated as empty and the batch is flushed.
   */
  private val pollTimeout: Long
    get() = if (isReplaying) 100L else 10L

  private val isReplaying: Boolean
    get() =
        connection.value?.connectionState?.value.let {
          (it as? TCConnectionState.Connected)?.replay != null
        }

  @VisibleForTesting
  internal fun flushBatch(reason: String) {
    resetBatch(batchUpdateHelper.flushBatch(), reason)
  }

  @VisibleForTesting
  internal fun flushIfNeeded() {
    if (!batchUpdateHelper.isSuccessful) {
      flushBatch("SSE: Not successful")
      return
    }
    // The clock starts after the first event of a batch has been handled.
    if (batchStartTime == 0L) {
      batchStartTime = System.currentTimeMillis()
    }
    val elapsed = System.currentTimeMillis() - batchStartTime
    // In the foreground, a batch 800 ms old tries to yield, since it passes 750 but not 5000. A
    // batch that does not yield keeps growing until the next check.
    when {
      elapsed >= maxBatchTime -> flushBatch("SSE: Max time reached")

      elapsed >= yieldThresholdTime ->
          if (batchUpdateHelper.yieldAndFlushIfContended(contentionDelayMillis = 25)) {
            resetBatch(true, "SSE: Yielded")
          }
    }
  }

  @VisibleForTesting
  internal fun handleEvent(event: DataEvent) {
    try {
      if (TTMessageHandler.handleMessage(
          login = login,
          batchUpdateHelper = batchUpdateHelper,
          event = event,
          eventCallback = connection.value?.eventCallback,
      )
      ) {
        eventIdsToAck.add(event.eventId)
      }
    } catch (e: Exception) {
      Timber.e(e, "Couldn't process SSE message, failing batch")
      // An exception marks the batch failed, so the following flushIfNeeded flushes it at once and
      // its ids are not acknowledged.
      batchUpdateHelper.onErrorOccurred()
    }
    connection.value?.eventCallback?.incrementDownloadCount()
  }

  @VisibleForTesting
  internal fun popEvent(): DataEvent? =
      try {
        // With nothing batched, the thread blocks indefinitely. With an open batch, a timeout
        // returns null so the pending batch gets flushed.
        if (!batchUpdateHelper.isEmpty) {
          eventQueue.poll(pollTimeout, TimeUnit.MILLISECONDS)
        } else {
          eventQueue.take()
        }
      } catch (e: InterruptedException) {
        null
      }

  /** Tries to put an event on the event queue. Will block until there is space available. */
  fun put(event: DataEvent) {
    eventQueue.put(event)
  }

  @VisibleForTesting
  internal fun resetBatch(isSuccess: Boolean, reason: String) {
    // Ids are dropped without acknowledgement when the flush failed. Both paths clear the list and
    // restart the timer.
    if (isSuccess) {
      addIdsToAck(eventIdsToAck)
    }
    Timber.d(
        "Flushed batch with %d events - success: %b, reason %s", eventIdsToAck.size, isSuccess,
        reason)
    eventIdsToAck.clear()
    batchStartTime = 0L
  }

  override fun run() {
    while (!isClosed.get()) {
      Timber.v("SSE: popping eventQueue, current queue size = %d", eventQueue.size)

      val event = popEvent()
      if (event == null) {
        flushBatch("SSE: poll queue empty or interrupted")
        continue
      }

      handleEvent(event)
      flushIfNeeded()
    }

    // Execute any remaining batch before we exit
    flushBatch("SSE: SSEManager closed")
  }
}
