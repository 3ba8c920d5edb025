/*
 * Runs a search through the search manager and serves the results to the paging library, using the
 * server's continuation string as the page key. Each load writes that key into one shared query
 * builder, then builds and runs the query on the IO dispatcher. It records the reported hit count
 * and returns a page that can only move forward.
 */
package com.solmero.search.parity.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

class SearchPagingSource(
    private val searchManager: SolmeRoSearchManager,
    private val searchQuery: SearchQuery.Builder,
    private val ioDispatcher: CoroutineDispatcher
) : PagingSource<String, SearchResult>() {

    /**
     * Stays null until the first successful load, and each later load overwrites it with that
     * response's count.
     */
    private val mTotalHits = MutableStateFlow<Int?>(null)

    /**
     * Exposes total number of hits.
     */
    val totalHits: StateFlow<Int?> = mTotalHits.asStateFlow()

    companion object {
        // The getter builds a new config on every access.
        val pagingConfig get() = PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 50)
    }

    override fun getRefreshKey(state: PagingState<String, SearchResult>): String? {
        // Pages only move forward, so refresh reloads from the first page.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SearchResult> {
        return try {
            // The builder is changed in place, so the key must be set before build() for this
            // request to carry this load's continuation.
            searchQuery.continuation(params.key)
            val response = withContext(context = ioDispatcher) {
                searchManager.search(searchQuery.build())
            }
            mTotalHits.value = response.totalHits
            LoadResult.Page(
                data = response.results,
                prevKey = null,
                nextKey = response.continuation.takeIf { !it.isNullOrEmpty() }
            )
        } catch (e: Exception) {
            Timber.e(e, "Error getting page")
            // Failures come back as an error result for the paging library to show, not as an
            // exception thrown to the caller.
            LoadResult.Error(e)
        }
    }

}
