package com.solmero.ttandroid.sse

import android.database.sqlite.SQLiteTransactionListener
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.Event
import com.solmero.ttandroid.pubsub.event.IncrementedUnreadCountEvent
import com.solmero.ttandroid.workmanager.worker.UpdateMessageStatusWorker
import timber.log.Timber
import java.util.ArrayList

/**
 * Helper class for managing DBs and other operations that can be deferred at the end of a push update
 * to reduce multiple operations on the same columns or tables that could be batched.
 * When using a new BatchUpdateHelper make sure to call [flushBatch()] before using it again or on
 * a different thread
 */
class BatchUpdateHelper internal constructor(
    private val db: SupportSQLiteDatabase,
    private val pubSub: TTPubSub,
    private val eventsManager: EventsManager
) {

    /**
     * Sets collapse duplicate org and roster keys, so each is reloaded once per flush. The lists
     * keep duplicates and queue order.
     */
    private val updatedOrgIds: MutableSet<String> = ArraySet()
    private val rosterEntryKeys: MutableSet<Pair<String, String>> = ArraySet()
    private val unreadMessages: MutableList<Message> = ArrayList()
    private val deliveredMessageIds: MutableList<String> = ArrayList()
    private val pubSubEvents: MutableList<Pair<String, Any?>> = ArrayList() // second argument can be null for no payload
    private val events: MutableList<Event> = ArrayList()

    /**
     * Bound to the first thread that touches the DB. Cleared only by a completed flushBatch.
     */
    private var owningThread: Thread? = null
    private var transactionOpen = false
    private var successful = true

    /**
     * Mostly logs disagreement between the DB and the batch. A rollback also clears successful, so
     * pending work is discarded instead of published.
     */
    private val transactionListener: SQLiteTransactionListener =
        object : SQLiteTransactionListener {
            override fun onBegin() {}
            override fun onCommit() {
                if (!successful) {
                    Timber.wtf("DB committed changes but was considered not successful by batch")
                }
            }

            override fun onRollback() {
                if (successful) {
                    Timber.wtf("DB rolled back changes but was considered successful by batch")
                    successful = false
                }
            }
        }

    fun isSuccessful() = successful

    /**
     * notify the batch that something has gone wrong. For example a network call timed out or a DB
     * contention timeout occurred.
     *
     * The open transaction is then rolled back and pending changes are discarded when the batch is
     * flushed.
     */
    fun onErrorOccurred() {
        Timber.e("error occurred")
        successful = false
    }

    /**
     * queues a roster entry to be reloaded and published when the DB batch is flushed
     */
    fun addRosterEntryUpdated(rosterId: String, orgId: String) {
        rosterEntryKeys += rosterId to orgId
    }

    /**
     * adds a message that can be counted for the unread counter when flushing the DB batch
     */
    fun addMessageForUnreadCount(message: Message) {
        unreadMessages += message
    }

    /**
     * adds a message ID to send a delivered status for when the DB batch is flushed
     */
    fun addMessageIdToMarkAsDelivered(messageId: String) {
        deliveredMessageIds += messageId
    }

    /**
     * queues an org to be reloaded from the DB once when the batch is flushed
     */
    fun addUpdatedOrgId(orgId: String) {
        updatedOrgIds += orgId
    }

    /**
     * add a raw pubsub event without a payload
     */
    fun addPubSub(event: String) {
        pubSubEvents += event to null
    }

    /**
     * Queue up a pubsub event with a payload for later. These will be broadcast in order they are queued
     * during the flush method
     */
    fun addPubSub(event: String, payload: Any) {
        pubSubEvents += event to payload
    }

    /**
     * Queue up an event for later. These will be broadcast in order they are queued during the flush method
     */
    fun addEvent(event: Event) {
        events += event
    }

    fun isEmpty(): Boolean = !transactionOpen
            && updatedOrgIds.isEmpty()
            && rosterEntryKeys.isEmpty()
            && unreadMessages.isEmpty()
            && deliveredMessageIds.isEmpty()
            && pubSubEvents.isEmpty()
            && events.isEmpty()

    private fun clearPending() {
        updatedOrgIds.clear()
        rosterEntryKeys.clear()
        unreadMessages.clear()
        deliveredMessageIds.clear()
        pubSubEvents.clear()
        events.clear()
    }

    /**
     * Commits only if no error was flagged. endTransaction runs in finally, so the transaction is
     * always closed and the flag cleared even if marking success throws.
     */
    private fun finishTransaction() {
        if (!transactionOpen) {
            return
        }
        try {
            if (successful) {
                db.setTransactionSuccessful()
            }
        } finally {
            transactionOpen = false
            db.endTransaction()
        }
    }

    /**
     * Runs after the write transaction has ended, so reads see committed rows. The roster and
     * unread steps queue their own pubsub entries and events, so they must run before the publish
     * loops. Pubsub entries go out before events. Pending data is cleared even when nothing was
     * published.
     */
    private fun loadAndPublish() {
        if (successful) {
            val start = System.currentTimeMillis()

            db.transaction {
                updateOrganizations(db)
                updateRosterEntries(db)
                updateUnreadCounts(db)
                enqueueDeliveredStatus()
            }

            Timber.d("Loading updated data took %d millis", System.currentTimeMillis() - start)
            for ((first, second) in pubSubEvents) {
                if (second != null) {
                    pubSub.publishEvent(first, second)
                } else {
                    pubSub.publishEvent(first)
                }
            }

            for (event in events) {
                eventsManager.emit(event)
            }
        }
        clearPending()
    }

    private fun enqueueDeliveredStatus() {
        if (deliveredMessageIds.isEmpty()) {
            return
        }
        val workManager = TT.getInstance().workManager
        // Requires a logged-in user; a null user id throws here.
        val userId = TT.getInstance().accountManager.userId!!
        UpdateMessageStatusWorker.enqueue(
            workManager,
            userId,
            Message.Status.DELIVERED,
            deliveredMessageIds
        )
    }

    /**
     * Binds the batch to the first calling thread and rejects any other until flushBatch releases
     * it. It also resyncs transactionOpen with the DB lock, in case a transaction was started or
     * ended outside this helper.
     */
    @Throws(IllegalStateException::class)
    private fun checkThreadOwnership() {
        val owningThread = owningThread
        when {
            owningThread == null -> {
                this.owningThread = Thread.currentThread()
            }
            owningThread != Thread.currentThread() -> {
                throw IllegalStateException("Different thread running BatchHelper detected! " +
                        "Please use a new BatchUpdateHelper or flush batch first if using a new thread")
            }
        }

        if (db.isDbLockedByCurrentThread != transactionOpen) {
            Timber.wtf("DB transaction was %s elsewhere", if (transactionOpen) "ended" else "started")
            transactionOpen = db.isDbLockedByCurrentThread
        }
    }

    private fun updateOrganizations(database: SupportSQLiteDatabase) {
        for (orgId in updatedOrgIds) {
            val organization = DB.fetchOrganizationEntry(database, orgId)
            if (organization == null) {
                Timber.e("updateOrgs - unable to update org because organization is null")
                continue
            }
            TT.getInstance().organizationManager.updateOrganization(organization)
        }
    }

    private fun updateRosterEntries(database: SupportSQLiteDatabase) {
        for ((rosterId, orgId) in rosterEntryKeys) {
            // Conversations missing from the inbox are skipped without a log entry.
            val rosterEntry = DB.getRosterEntryForInbox(database, rosterId, orgId) ?: continue
            addPubSub("TT.rosterEntryUpdated", rosterEntry)
            addEvent(ConversationUpdatedEvent(rosterEntry))
        }
    }

    /**
     * Messages are grouped by (rosterId, orgId), so each conversation is loaded once. For example,
     * 3 unread messages in 2 conversations give 2 lookups and a 2-entry map. Conversations not
     * found are left out, but the event is still queued, even with an empty map.
     */
    private fun updateUnreadCounts(database: SupportSQLiteDatabase) {
        if (unreadMessages.isEmpty()) {
            return
        }

        // collect for organizing
        val rosterOrgIdToDeliveredList = unreadMessages.groupBy {
            it.rosterId to it.rosterOrganizationId
        }

        val messagesMap = ArrayMap<RosterEntry, List<Message>>()

        for ((rosterOrgIds, messageList) in rosterOrgIdToDeliveredList) {
            val (rosterId, orgId) = rosterOrgIds
            val conversation = DB.getRosterEntryForInbox(database, rosterId, orgId)
            if (conversation != null) {
                messagesMap[conversation] = messageList
            } else {
                Timber.e("Couldn't get inbox entry for rosterId: %s, orgId: %s", rosterId, orgId)
            }
        }
        addPubSub("messages_incremented_unread_count", messagesMap)
        addEvent(IncrementedUnreadCountEvent(messagesMap))
    }

    /**
     * Opens at most one transaction per batch. Every access re-checks thread ownership.
     */
    val writableDbAndStartTransaction: SupportSQLiteDatabase
        get() {
            checkThreadOwnership()
            if (!transactionOpen) {
                db.beginTransactionWithListener(transactionListener)
                transactionOpen = true
            }
            return db
        }

    /**
     * flushes any pending changes to other data sources outside of the DB. This method should be used
     * when the workflow is finished and it's safe to load other data sources or before broadcasting
     * other data not dependent on the DB (such as pubsub broadcasts).
     *
     * Must be called at some point after changes to be made, even if no transaction was used, if this
     * is not done changes and data could be lost
     *
     * @return true if the updates were successful, false otherwise. If this returns false the only
     * thing done was to commit or rollback changes to the database. Pending changes outside the DB
     * were not handled
     */
    fun flushBatch(): Boolean {
        // isEmpty also counts an open transaction, so a transaction opened without queued work is
        // still ended here.
        if (isEmpty()) {
            return true // trivial return
        }
        checkThreadOwnership()
        var success = successful // captured before `successful` is reset below
        try {
            finishTransaction()
            loadAndPublish()
        } catch (e: Exception) {
            // With the DB closed, pending work is dropped and false is returned. With the DB open,
            // the exception propagates and the error state and thread binding are kept.
            clearPending()
            if (!db.isOpen) {
                Timber.d(e, "Can't end transaction, database is closed")
                success = false
            } else {
                throw e
            }
        }

        // Reset so the next use of this helper starts clean.
        successful = true
        owningThread = null // make sure we allow setting a new thread if we have one or continue to use the same one again
        return success
    }

    /**
     * release any contended transaction in the middle of an operation. This method will loadAndPublish
     * the data to avoid losing any of the batched changes if contention on the DB occurs during the
     * operation
     *
     * @param sleepAfterYieldDelay time to wait before trying to get a new transaction. the reference
     * thread will be sleeping during this phase
     * @return true if the transaction was yielded and the pending changes were loaded and published,
     * false otherwise
     */
    fun yieldAndFlushIfContended(sleepAfterYieldDelay: Long): Boolean {
        // Yields only inside a healthy transaction. yieldIfContendedSafely commits the work so far
        // and begins a new transaction, so loading here reads committed rows while transactionOpen
        // stays true.
        if (transactionOpen && successful) {
            try {
                if (db.yieldIfContendedSafely(sleepAfterYieldDelay)) {
                    loadAndPublish()
                    return true
                }
            } catch (e: Exception) {
                clearPending()
                if (!db.isOpen) {
                    Timber.d(e, "Can't yield transaction, database is closed")
                } else {
                    throw e
                }
            }
        }
        return false
    }
}
