/*
 * Keeps paged search results for one query and loads pages through coroutines launched in
 * engineScope. apply stores queryInfo, and turning isAlive on creates the scope and requests a
 * page. loadPage runs one LoadPageCoroutine at a time. The loading, complete and error flows,
 * results, continuationToken and includedHeaders are shared state that reset clears.
 */
package com.solmero.search.filter_tag

import androidx.compose.runtime.mutableStateListOf

import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.network.SearchService
import com.solmero.utils.ui.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("Please update to SearchEntityPagingSource to use Paging 3")
class TCSearchEngine(
    private val searchService: SearchService,
    private val dispatcherProvider: DispatcherProvider,
    val localFilter: (SearchEntityWrapper) -> Boolean
) {
    private var applyJob: Job? = null
    /**
     * Set only by apply, and applyText reads it, so apply must run first or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryInfo: QueryInfo
        private set
    private var loadJob: Job? = null
    internal var continuationToken: String? = null
    /**
     * Assigned only when isAlive turns true, which is why apply and loadPage return early while
     * not alive.
     */
    internal lateinit var engineScope: CoroutineScope
    private val loading = MutableStateFlow(false)
    private val complete = MutableStateFlow(false)
    val results = mutableStateListOf<SearchEntityWrapper>()
    private val errorState = MutableStateFlow<Throwable?>(null)
    internal val totalResultsState = MutableStateFlow(0)
    internal val includedHeaders = mutableSetOf<String>()
    val error: MutableStateFlow<Throwable?>
        get() = errorState
    val totalResults: MutableStateFlow<Int>
        get() = totalResultsState
    val isComplete: MutableStateFlow<Boolean>
        get() = complete

    val isLoading: MutableStateFlow<Boolean>
        get() = loading


    // Switching on creates a fresh scope and loads; switching off cancels the scope and resets.
    var isAlive: Boolean by AliveObservableProperty(false, this)
    /**
     * While not alive the query is only stored, and the next load after isAlive turns true uses
     * it.
     */
    fun apply(queryInfo: QueryInfo, delay: Boolean) {
        this.queryInfo = queryInfo
        if (!isAlive) {
            return
        }
        // Resetting first cancels any job from the previous query and clears its results and token
        // before the new query starts.
        reset()
        if (delay) {
            applyJob = engineScope.launch {
                // Each apply resets first, cancelling the pending one, so fast typing loads once.
                delay(200)
                loadPage()
            }
        } else {
            loadPage()
        }
    }

    fun loadPage() {
        if (!isAlive) {
            return
        }
        // A new load is refused while one runs, after the last page, or while an error is pending
        // that only retry or reset clears.
        if (loading.value || complete.value || loadJob?.isActive == true || errorState.value != null) {
            return
        }
        // Set before launching so a second call is turned away even before the job starts.
        loading.value = true
        loadJob = engineScope.launch {
            try {
                val request = queryInfo.build(continuationToken)
                val response = withContext(dispatcherProvider.io) {
                    if (queryInfo.usePatientSearch) searchService.patientSearch(request).reply
                    else searchService.search(request).reply
                }
                // The first entity of a type not seen yet on earlier pages carries the header.
                response.results.forEach { result ->
                    result.entities.forEachIndexed { index, container ->
                        val wrapper = SearchEntityWrapper(
                            result.type, container.entity, index == 0 && includedHeaders.add(result.type.name)
                        )
                        if (localFilter(wrapper)) results.add(wrapper)
                    }
                }
                totalResultsState.value = response.metadata?.totalHits ?: results.size
                continuationToken = response.metadata?.continuation
                complete.value = continuationToken.isNullOrEmpty()
            } catch (e: Exception) {
                // A cancelled load (reset or shut down) is not an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                errorState.value = e
            } finally {
                // A cancelled load leaves the flag to reset and to any load started after it.
                if (isActive) loading.value = false
            }
        }
    }

    fun reset() {
        applyJob?.cancel("reset")
        loadJob?.cancel("reset")
        errorState.value = null
        continuationToken = null
        complete.value = false
        results.clear()
        includedHeaders.clear()
        totalResultsState.value = 0
        loading.value = false
    }

    fun retry() {
        // Does nothing without a pending error, so it cannot start a load beside a normal one.
        if (errorState.value == null) {
            return
        }
        errorState.value = null
        loadPage()
    }

    data class QueryInfo(
        val usePatientSearch: Boolean,
        val searchRequest: SearchRequest
    ) {
        /**
         * Same request with only the page token replaced; null leaves no token for the next page.
         */
        fun build(continuationToken: String?) =
            searchRequest.copy(continuationToken = continuationToken)
    }

    companion object {
        /**
         * Changes only the search text and keeps every other query setting; delay defaults to
         * true.
         */
        fun TCSearchEngine.applyText(searchText: String, delay: Boolean = true) {
            apply(
                queryInfo.copy(
                    searchRequest = queryInfo.searchRequest.copy(
                        searchText = searchText
                    )
                ),
                delay
            )
        }
    }
}
