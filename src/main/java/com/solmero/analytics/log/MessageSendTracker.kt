/*
 * Measures message-send latency as Sentry transactions. addNewMessage opens one transaction per
 * message and stores it under the message id, and messageSent finishes and drops it when the send
 * completes. The concurrent map lets these calls come from different threads.
 */
package com.solmero.analytics.log

import androidx.annotation.AnyThread
import com.solmero.ttandroid.Message
import io.sentry.ISpan
import io.sentry.MeasurementUnit
import io.sentry.Sentry
import io.sentry.SentryInstantDate
import io.sentry.TransactionOptions
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration

@AnyThread
object MessageSendTracker {
    private val pendingSpans = ConcurrentHashMap<String, ISpan>()

    fun addNewMessage(
        message: Message,
        persistDuration: Duration,
    ){
        val options = TransactionOptions().apply {
            // Backdates the start by the persist time so the transaction covers both persisting
            // and sending. For example, 5 ms of persisting puts the start 5,000,000 ns before now.
            startTimestamp = SentryInstantDate(Instant.now().minusNanos(persistDuration.inWholeNanoseconds))
            isBindToScope = true
        }
        val originalMessageId = message.id
        val span = Sentry.startTransaction("Performance KPI: Message send", "", options).apply {
            setMeasurement("persist_duration", persistDuration.inWholeNanoseconds, MeasurementUnit.Duration.NANOSECOND)
            setMeasurement("body_length", message.body.length, MeasurementUnit.Information.BYTE)
            message.attachment?.let { att -> setMeasurement("attachment_size", att.size, MeasurementUnit.Information.BYTE)
            }
        }

        // A repeated id replaces the earlier span, and that earlier span is then never finished
        // here.
        pendingSpans[originalMessageId] = span
    }

    fun messageSent(originalMessageId: String) {
        // For an unknown or already finished id, nothing is removed and nothing is finished.
        pendingSpans.remove(originalMessageId)?.finish()
    }
}
