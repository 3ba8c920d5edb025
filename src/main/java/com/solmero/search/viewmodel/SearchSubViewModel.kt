package com.solmero.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.ErrorRowAdapter
import com.solmero.search.adapter.HeaderRowAdapter
import com.solmero.search.adapter.SearchResultAdapter
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.user.OrgCapability
import com.solmero.utils.TTConstants
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.recyclerview.BindListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Encapsulates all the logic for displaying a search section as part of a larger list. It handles
 * tracking pages of results, loading more pages of results, and showing an error row
 * and header as needed.
 * The view binding code should observe [isComplete] and [error] and call [reset] when the user
 * navigates off of the page.
 */
class SearchSubViewModel(
    startingInfo: QueryInfo,
    entryRowListener: EntryRowListener,
    private val headerName: String?,
    internal val searchManager: SolmeRoSearchManager,
    private val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    /** Only include results which pass this predicate. */
    private val localFilter: ((SearchResult) -> Boolean)?
) : AdapterSubViewModel() {

    /** True when there are no more pages to load. */
    val isComplete = MutableLiveData(false)

    /** Start loading when we are 25 rows away from the end */
    private val bindListener = object : BindListener {
        override fun onBind(position: Int) {
            // Prefetch trigger: with 100 rows, binding position 75 starts the next page. Repeated
            // binds are harmless because loadPage ignores calls while loading, complete or
            // errored.
            if (position + TTConstants.SCROLL_MORE_LIMIT >= adapter.itemCount) {
                loadPage()
            }
        }
    }

    private val headerAdapter = HeaderRowAdapter()
    val adapter: SearchResultAdapter = SearchResultAdapter(listener = entryRowListener, bindListener = bindListener)
    private val errorAdapter = ErrorRowAdapter {
        // The error must be cleared first, or loadPage returns without loading.
        error.value = null
        // On retry, the header stays only if earlier pages produced rows.
        headerAdapter.header = if (!adapter.isEmpty()) headerName else null
        loadPage()
    }

    val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        headerAdapter,
        adapter,
        errorAdapter
    )

    /**
     * General info needed to know what to request.
     */
    data class QueryInfo(
        /** includes custom conditions, but not continuation, filter fields or text */
        val baseBuilder: SearchQuery.Builder,
        val filterFields: Set<ReturnField2>,
        val usePatientSearch: Boolean,
        val searchText: String,
        val orgCapabilities: Set<OrgCapability>? = null
    ) {
        fun build(continuation: String?) = baseBuilder
            .filteringFieldsOROperation(searchText, *filterFields.toTypedArray())
            .continuation(continuation)
            .enabledOrgCapabilities(orgCapabilities)
            .build()
    }

    var queryInfo = startingInfo
        private set
    /** Continuation to use to request the next page. If null, we are either complete or have not started. */
    internal var continuation: String? = null
    private var delayJob: Job? = null
    private var loadJob: Job? = null

    init {
        // Has no lifecycle owner, so it stays registered for the whole life of this object.
        error.observeForever {
            errorAdapter.exception = it
        }
    }

    /**
     * Apply new parameters, and reload if alive.
     * Search text will be passed to the result adapter to support highlighting.
     *
     * @param delay whether to wait a bit to start loading.
     */
    fun apply(queryInfo: QueryInfo, delay: Boolean) {
        this.queryInfo = queryInfo
        // apply search text even if not alive
        adapter.setSearchText(queryInfo.searchText)

        // The new queryInfo is already stored, so startUp's loadPage will use it when the view
        // model comes alive.
        if (!isAlive) return
        reset()

        if (delay) {
            delayJob = adapterScope.launch {
                // Each apply calls reset, which cancels the previous delayJob, so rapid typing
                // triggers only one load after a 200 ms pause.
                delay(200L)
                loadPage()
            }
        } else {
            loadPage()
        }
    }

    /** Load a page if not already loading and we can and should. */
    fun loadPage() {
        if (!isAlive) return
        // Only one page loads at a time, and a failed page blocks later pages until the error
        // row's retry clears it.
        if (isLoading.value == true || isComplete.value == true || error.value != null) return
        isLoading.value = true

        loadJob = adapterScope.launch {
            try {
                val response = withContext(dispatcherProvider.io) {
                    // Built on the IO dispatcher from queryInfo and continuation as they are when
                    // the request starts.
                    val query = queryInfo.build(continuation)
                    if (queryInfo.usePatientSearch) {
                        searchManager.patientSearch(query)
                    } else {
                        searchManager.search(query)
                    }
                }
                // reset cancels this job, so rows from a superseded query are never added after
                // the adapter was cleared.
                if (isActive) {
                    val results = localFilter?.let { response.results.filter(it) } ?: response.results
                    adapter.add(results)
                    emptyState.value = adapter.isEmpty()
                    continuation = response.continuation
                    // A null or empty continuation both mean no further pages.
                    isComplete.setValueIfChanged(response.continuation.isNullOrEmpty())
                    headerAdapter.header = if (!adapter.isEmpty()) headerName else null
                }
            } catch (e: Exception) {
                // Let cancellation propagate
                if (e is CancellationException) throw e
                Timber.e(e, "Error getting page")
                errorReporter.report(e)
                error.value = e
                // Show the header on error even with no rows, so the error row appears under its
                // section.
                headerAdapter.header = headerName
            } finally {
                // Skipped for a job cancelled by reset, which already cleared isLoading and may have
                // started a newer load.
                if (isActive) isLoading.value = false
            }
        }
    }

    /**
     * Reset/clear all results and state.
     */
    fun reset() {
        // Pending delayed or in-flight loads are cancelled before clearing, so they cannot add
        // stale rows afterwards.
        delayJob?.cancel("reset")
        loadJob?.cancel("reset")
        emptyState.value = false
        error.value = null
        continuation = null
        isComplete.value = false
        adapter.clear()
        headerAdapter.header = null
        isLoading.value = false
    }

    override fun startUp(): Boolean {
        return if (super.startUp()) {
            // Loads only when the superclass reports a real transition to alive.
            loadPage()
            true
        } else {
            false
        }
    }

    override fun shutDown(): Boolean {
        return if (super.shutDown()) {
            // Clean up everything and be ready to restart when startUp is next called.
            reset()
            true
        } else {
            false
        }
    }

    companion object {
        fun SearchSubViewModel.applyText(searchText: String, delay: Boolean = true) =
            apply(queryInfo = queryInfo.copy(searchText = searchText), delay = delay)
    }
}
