/*
 * Supplies call log entries to Paging 3 one page at a time, keyed by the server's next-page token.
 * load fetches each page on the IO dispatcher and turns the page metadata into the next key.
 * pagingConfig keeps the initial load size equal to the page size, so every request asks for
 * PAGE_SIZE entries.
 */
package com.solmero.inbox.calllog.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.solmero.network.model.request.call.NetworkType
import com.solmero.ttandroid.call.CallManager
import com.solmero.ttandroid.calllog.CallLogEntry

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Loads call log pages from [CallManager], keyed by the next page token.
 */
class CallLogPagingSource(
    private val callManager: CallManager,
    private val orgId: String,
    private val networkType: NetworkType,
    private val ioDispatcher: CoroutineDispatcher
) : PagingSource<String, CallLogEntry>() {

    /**
     * A refresh always loads from the first page, since paging only moves forward and earlier
     * pages could not be reloaded otherwise.
     */
    override fun getRefreshKey(state: PagingState<String, CallLogEntry>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CallLogEntry> =
        try {
            val page = withContext(ioDispatcher) {
                // params.key is null on the first load and is passed through unchanged.
                callManager.getCallLog(orgId, params.key, PAGE_SIZE, networkType.name)
            }
            // prevKey is always null, so paging only moves forward. A fully fetched result gives a
            // null nextKey, which stops further appends.
            LoadResult.Page(
                data = page.callLogEntries,
                prevKey = null,
                nextKey = if (page.metadata.isFullyFetched) null else page.metadata.nextPage
            )
        } catch (exception: Exception) {
            Timber.e(exception, "Error getting page")
            LoadResult.Error(exception)
        }

    companion object {

        private const val PAGE_SIZE = 25

        /**
         * Paging configuration for the call log pages.
         */
        val pagingConfig: PagingConfig
            get() = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)
    }
}
