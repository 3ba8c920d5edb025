/*
 * Runs a paged search through the search manager and exposes the collected results, loading,
 * completion, error and total-hit state as observable values for a Compose UI. Setting isAlive to
 * true creates a main-thread scope and fetches the first page. Each later loadPage call fetches
 * the next page using the continuation token from the previous response. apply swaps the query,
 * clears all state and reloads, optionally after a short delay so rapid changes collapse into one
 * request. Setting isAlive to false cancels the scope and clears everything.
 */
package com.solmero.utils.compose

import androidx.compose.runtime.mutableStateListOf
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.user.OrgCapability
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import java.util.concurrent.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive
import timber.log.Timber

class TCSearchEngine constructor(
    startingInfo: QueryInfo,
    private val searchManager: SolmeRoSearchManager,
    private val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    private val localFilter: ((SearchResult) -> Boolean)?,
) {

    /**
     * Stored even while the engine is off, so the next activation searches with the latest query.
     */
    var queryInfo = startingInfo
        private set


    private var delayedLoadJob: Job? = null
    private var pageLoadJob: Job? = null

    /**
     * Token from the last page; null asks the server for the first page.
     */
    private var continuation: String? = null

    val isLoading = MutableStateFlow(false)

    val isComplete = MutableStateFlow(false)

    val results = mutableStateListOf<SearchResult>()
    val error = MutableStateFlow<Throwable?>(null)

    val totalResults = MutableStateFlow(0)

    /**
     * Assigned only when isAlive becomes true; apply and loadPage return early while off, so they
     * never reach it before then.
     */
    private lateinit var engineScope: CoroutineScope

    // Turning the engine on creates a fresh scope and loads the first page; turning it off cancels all work.
    private val aliveProperty = Delegates.observable(false) { _, old, new ->
        if (old != new) {
            if (new) {
                engineScope = MainScope()
                loadPage()
            } else {
                engineScope.cancel("shut down")
                reset()
            }
        }
    }
    var isAlive by aliveProperty


    fun apply(queryInfo: QueryInfo, delay: Boolean) {
        this.queryInfo = queryInfo
        if (!isAlive) return

        reset()

        // reset cancels any pending delayed job, so only the last call within 200 ms loads; three
        // keystrokes 100 ms apart produce one search.
        if (delay) {
            delayedLoadJob = engineScope.launch {
                delay(200)
                loadPage()
            }
        } else {
            loadPage()
        }
    }

    fun loadPage() {
        // Skips the load while a page is in flight, after the last page, or while an error is
        // unresolved; retry clears the error first.
        if (!isAlive || isLoading.value || isComplete.value || pageLoadJob?.isActive == true || error.value != null) return
        isLoading.value = true

        pageLoadJob = engineScope.launch {
            try {
                val result = withContext(dispatcherProvider.io) {
                    val query = queryInfo.build(continuation)
                    if (queryInfo.usePatientSearch) {
                        searchManager.patientSearch(query)
                    } else {
                        searchManager.search(query)
                    }
                }
                // A job cancelled by reset during the request drops its page here, so stale
                // results never reach the new list.
                if (isActive) {
                    val filtered = localFilter?.let { result.results.filter(it) } ?: result.results
                    results.addAll(filtered)
                    // This is the server's count, so it can exceed the result count when
                    // localFilter drops items.
                    totalResults.value = result.totalHits
                    continuation = result.continuation
                    // A null or empty continuation marks the last page.
                    isComplete.value = result.continuation.isNullOrEmpty()
                }
            } catch (e: Exception) {
                // Rethrown so that cancellation is not reported or shown as a search error.
                if (e is CancellationException) throw e
                Timber.e(e, "Error getting page")
                errorReporter.report(e)
                error.value = e
            } finally {
                // A cancelled load leaves the flag to reset and to any load started after it.
                if (isActive) isLoading.value = false
            }
        }
    }

    /**
     * Clears state but leaves the scope running, so a load can start right after.
     */
    fun reset() {
        delayedLoadJob?.cancel("reset")
        pageLoadJob?.cancel("reset")
        error.value = null
        continuation = null
        isComplete.value = false
        results.clear()
        totalResults.value = 0
        isLoading.value = false
    }

    fun retry() {
        if (error.value == null) return
        error.value = null
        loadPage()
    }


    data class QueryInfo constructor(
        val baseBuilder: SearchQuery.Builder,
        val filterFields: Set<ReturnField2>,
        val usePatientSearch: Boolean,
        val searchText: String,
        val orgCapabilities: Set<OrgCapability>? = null
    ) {
        fun build(continuation: String?): SearchQuery = baseBuilder
            .filteringFieldsOROperation(searchText, *filterFields.toTypedArray())
            .continuation(continuation)
            .enabledOrgCapabilities(orgCapabilities)
            .build()
    }

    companion object {
        /**
         * Changes only the search text, keeping the builder, fields and capabilities; the load is
         * delayed by default.
         */
        fun TCSearchEngine.applyText(searchText: String, delay: Boolean = true) {
            apply(queryInfo.copy(searchText = searchText), delay)
        }
    }
}
