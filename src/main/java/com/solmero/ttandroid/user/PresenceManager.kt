/*
 * Keeps a shared map of presence statuses for the user ids that callers have subscribed to, and
 * refreshes it from the server while the app is foregrounded. Subscriptions are counted per id.
 * The first subscription for an id fetches it at once and ensures a polling job runs. The last
 * unsubscribe drops the id after a grace delay. The polling job refetches every subscribed id each
 * POLLING_RATE milliseconds in parallel chunks. isForegrounded changes and network recovery start,
 * stop or restart that job.
 */
package com.solmero.ttandroid.user

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.http.NetworkTracker
import com.solmero.ttandroid.http.models.request.misc.GetPresenceStatusesRequest
import com.solmero.ttandroid.http.models.response.misc.GetPresenceStatusesResponse
import com.solmero.ttandroid.http.retrofit.HttpManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@MainThread
class PresenceManager @JvmOverloads constructor(
    private val httpManager: HttpManager,
    private val networkTracker: NetworkTracker?,
    private val scope: CoroutineScope = TTKtx.instanceScope,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private var pollingJob : Job? = null
    /**
     * Every update assigns a fresh copied map, so collectors of state always receive a new value
     * rather than a mutated one.
     */
    private val statusesFlow = MutableStateFlow<Map<String, PresenceStatus>>(emptyMap())
    val state : StateFlow<Map<String, PresenceStatus>> = statusesFlow.asStateFlow()
    @VisibleForTesting
    internal val subscriptions = ConcurrentHashMap<String, AtomicInteger>()

    companion object {
        @VisibleForTesting
        internal const val POLLING_RATE = 60_000L

        // Unsubscribe sits in finally, so the counts are released even if body throws.
        inline fun PresenceManager.subscribeWhile(userIds: Set<String>, body: (PresenceManager) -> Unit) {
            subscribe(userIds)
            try {
                body(this)
            } finally {
                unsubscribe(userIds)
            }
        }

        @VisibleForTesting
        internal const val UNSUBSCRIBE_CLEANUP_DELAY = 5000L
    }

    val isPolling: Boolean get() = pollingJob?.isActive == true

    /**
     * Only a real change acts. startPolling also refuses if a job is already active.
     */
    var isForegrounded: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (shouldPoll) {
                startPolling(false)
            } else {
                stopPolling()
            }
        }
    }
    
    private val shouldPoll: Boolean get() = isForegrounded && subscriptions.isNotEmpty()

    init {
        scope.launch {
            networkTracker?.available?.collect { networkAvailable ->
                if (networkAvailable && isPolling) {
                    stopPolling()
                    startPolling(false)
                }
            }
        }
    }

    internal suspend fun fetchStatuses(request: GetPresenceStatusesRequest) : Map<String, PresenceStatus> {
        return try {
            val response = httpManager.miscService.getPresenceStatuses(request)
            (response.reply as GetPresenceStatusesResponse).result.associateBy { it.userId }
        } catch (e: Exception) {
            Timber.e(e, "Error getting statuses")
            NonFatalErrorReporter.reportException(e)
            // A failed chunk yields no entries, so refreshStatuses drops those ids' old statuses
            // rather than aborting the whole refresh.
            emptyMap()
        }
    }

    // Fetches the statuses in chunks of 50 user ids, all chunks in parallel
    private suspend fun getAllPresenceStatusesChunks(userIds: Set<String>): List<Map<String, PresenceStatus>> {
        // For example, with a limit of 50, 120 ids become requests of 50, 50 and 20, awaited in
        // order.
        return withContext(backgroundDispatcher) {
            userIds
                .chunked(GetPresenceStatusesRequest.MAX_USER_IDS)
                .map { chunk ->
                    GetPresenceStatusesRequest(chunk)
                }
                .map { dto ->
                    async {
                        fetchStatuses(dto)
                    }
                }
                .map { it.await() }
        }
    }

    internal suspend fun refreshStatuses(userIds: Set<String>) {
        Timber.d("Polling %d statuses", userIds.size)
        val results = getAllPresenceStatusesChunks(userIds)

        val setResults = statusesFlow.value.toMutableMap()
        // Removing the requested ids first means any id absent from the replies loses its stale
        // status instead of keeping it.
        setResults.keys.removeAll(userIds)
        results.forEach { setResults.putAll(it) }
        statusesFlow.value = setResults
    }

    internal fun startPolling(delayFirstFetch: Boolean) {
        if (!isPolling && shouldPoll) {
            pollingJob = scope.launch {
                // subscribe passes true because it fetches the new ids itself.
                if (!delayFirstFetch) refreshStatuses(subscriptions.keys)
                while(isActive) {
                    delay(POLLING_RATE)
                    // keys is a live view, so ids added or removed between rounds are picked up.
                    refreshStatuses(subscriptions.keys)
                }
            }
        }
    }

    internal fun stopPolling() {
        // pollingJob is left set, but isPolling reads isActive, which is false once cancelled.
        pollingJob?.cancel("Stopped polling")
    }

    fun subscribe(userIds: Set<String>) {
        val newUserIds = mutableSetOf<String>()
        userIds.forEach {
            var counter = subscriptions[it]
            if (counter == null) {
                newUserIds.add(it)
                counter = AtomicInteger(0)
                // If another thread inserted the id first, putIfAbsent returns that counter, and
                // that is the one incremented.
                counter = subscriptions.putIfAbsent(it, counter)?: counter
            }
            counter.incrementAndGet()
        }

        if(newUserIds.isNotEmpty()) {
            scope.launch {
                // The job's first fetch waits a full interval because the new ids are fetched just
                // below. Nothing starts while backgrounded.
                startPolling(true)
                Timber.d("getting %d statuses", newUserIds.size)
                refreshStatuses(newUserIds)
            }
        }
    }

    fun unsubscribe(userIds: Set<String>) {
        val possibleOrphans = userIds.mapNotNullTo(mutableSetOf()) {
            val count = subscriptions[it]?.decrementAndGet()
            if (count != null && count <= 0) it else null
        }

        if(possibleOrphans.isNotEmpty()) {
            scope.launch {
                delay(UNSUBSCRIBE_CLEANUP_DELAY)
                // Rechecked after the delay: an id resubscribed meanwhile has a positive count and
                // keeps its status. Because its counter still exists, that resubscription triggers
                // no refetch.
                val orphans = possibleOrphans.filter { subscriptions[it]?.get()?.let { count -> count <= 0 } == true }
                if (orphans.isNotEmpty()) {
                    Timber.d("removing %d statuses", orphans.size)
                    val setResults = statusesFlow.value.toMutableMap()
                    setResults.keys.removeAll(orphans)
                    statusesFlow.value = setResults
                    subscriptions.keys.removeAll(orphans)
                    // Polling stops once the last id is cleaned up.
                    if (subscriptions.isEmpty()) stopPolling()
                }
            }
        }
    }
}
