/*
 * Deletes expired messages on a timer set to the earliest expiry time. createExpiryFlow reads that
 * minimum from the database, then listens to app events and emits a new minimum whenever an event
 * could change it. launchExpireMessages collects the flow in the login scope, waits until the
 * emitted time, and deletes expired rows through a batch helper.
 */
package com.solmero.ttandroid.expires

import com.solmero.ttandroid.db.room.MessageDao
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.MessageAddedEvent
import com.solmero.ttandroid.pubsub.event.MessageExpireCompleteEvent
import com.solmero.ttandroid.pubsub.event.MessageSentEvent
import com.solmero.ttandroid.pubsub.event.MessageUpdatedEvent
import com.solmero.ttandroid.pubsub.event.MessagesRemovedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handler for expiring messages.
 *
 * Keeps track of the earliest message expiry time and sets a timer to delete.
 */
object MessageExpireHandler {
    private fun createExpiryFlow(
        messageDao: MessageDao,
        eventsManager: EventsManager
    ): Flow<Long?> = flow {
        // The flow starts from the database value, so a timer is set before any event arrives;
        // null means nothing is due to expire.
        var minExpiresAt = messageDao.getMinMessageExpiresAt()
        emit(minExpiresAt)
        eventsManager.eventsFlow.collect { event ->
            val currentExpiresAt = minExpiresAt ?: Long.MAX_VALUE
            when (event) {
                is MessageAddedEvent -> {
                    // Only an earlier expiry moves the timer. If no minimum is known,
                    // Long.MAX_VALUE lets any time win; for example, 3000 against a current 5000
                    // emits 3000.
                    if (event.message.expiresAtTime < currentExpiresAt) {
                        minExpiresAt = event.message.expiresAtTime
                        emit(minExpiresAt)
                    }
                }

                is MessageSentEvent -> {
                    if (event.message.expiresAtTime < currentExpiresAt) {
                        minExpiresAt = event.message.expiresAtTime
                        emit(minExpiresAt)
                    }
                }

                is MessagesRemovedEvent,
                is MessageExpireCompleteEvent -> {
                    // A removal can take out the current minimum, so the value is re-read from the
                    // database rather than adjusted.
                    minExpiresAt = messageDao.getMinMessageExpiresAt()
                    emit(minExpiresAt)
                }

                is MessageUpdatedEvent -> {
                    if (event.message.expiresAtTime < currentExpiresAt) {
                        minExpiresAt = event.message.expiresAtTime
                        emit(minExpiresAt)
                    }
                }

                else -> {
                    // ignore other events
                }
            }
        }
    }

    internal fun Login.launchExpireMessages() {
        // The work runs in loginScope, so expiry handling stops when that scope is cancelled.
        loginScope.launch(ioDispatcher) {
            createExpiryFlow(
                databaseHelper.roomDatabase.messageDao(),
                eventsManager
            ).collectLatest collector@{ expiresAt ->
                if (expiresAt == null) {
                    Timber.v("No messages to expire")
                    return@collector
                }
                // collectLatest cancels this wait when a new time is emitted: waiting for 5000 and
                // then receiving 3000 restarts the wait with 3000. A time already past gives a
                // negative value, and delay returns at once.
                val millisUntilExpire = expiresAt - System.currentTimeMillis()
                Timber.v("Next expire time in %d millis", millisUntilExpire)
                delay(millisUntilExpire)
                // The helper is read once, so the delete, the error report and the flush all act
                // on the same one.
                val batchUpdateHelper = newBatchUpdateHelper
                val didDelete = try {
                    ExpireMessageDBLogic.deleteExpiredMessages(batchUpdateHelper)
                } catch (e: Exception) {
                    Timber.e(e, "Error in batch body")
                    batchUpdateHelper.onErrorOccurred()
                    throw e
                } finally {
                    // The batch is flushed whether the delete succeeds or throws.
                    batchUpdateHelper.flushBatch()
                }
                // When nothing was deleted, this event makes the flow re-query the minimum instead
                // of leaving the timer on the same time.
                if (didDelete == 0) {
                    eventsManager.emit(MessageExpireCompleteEvent)
                }
            }
        }
    }
}
