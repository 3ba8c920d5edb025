/*
 * Pages "see all" message search results using 1-based page numbers as keys. The server instead
 * pages by opaque continuation strings. getKeys saves the continuation under the next page number,
 * and load looks it up when that page is requested. Each response's containers are flattened into
 * one message list per page.
 */
package com.solmero.search.parity.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.solmero.ttandroid.search.parity.model.MessageSeeAllItem
import com.solmero.ttandroid.search.parity.model.PatientContextIds
import com.solmero.ttandroid.search.parity.model.ResultFormat
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.SearchResultEntityContainerSeeAll
import com.solmero.ttandroid.search.parity.model.SearchSeeAllMessagesResponse
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.search.parity.network.SearchService

import timber.log.Timber

class SearchSeeAllMessagesPagingSource(
    private val searchText: String,
    private val filterEntities: Set<Type>,
    private val searchService: SearchService,
    private val orgId: String,
    private val sort: List<Any> = listOf("display_name"),
    private val patientId: String? = null,
    private val conversationId: String? = null,
    private val resultFormat: ResultFormat = ResultFormat.entities
) : PagingSource<Int, MessageSeeAllItem>() {

    /**
     * Maps a page number to the continuation that requests it. Page 1 has no entry, so its request
     * carries a null continuation key.
     */
    private val continuationKeys = mutableMapOf<Int, String>()

    companion object {
        val pagingConfig
            get() = PagingConfig(
                pageSize = SearchService.SEARCH_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = SearchService.SEARCH_PAGE_SIZE
            )

        // Appends each container's messages in order, so an empty result list gives an empty page.
        fun List<SearchResultEntityContainerSeeAll>.toMessageList(): List<MessageSeeAllItem> {
            return this.fold(mutableListOf()) { list, searchResultEntityContainerSeeAll ->
                list.apply { addAll(searchResultEntityContainerSeeAll.messages) }
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MessageSeeAllItem>): Int? {
        // Refreshes from page 1, because a new source has no stored continuations for later pages.
        return null
    }

    @VisibleForTesting
    internal fun getKeys(response: SearchSeeAllMessagesResponse, params: LoadParams<Int>): Pair<Int?, Int?> {
        val page = params.key ?: 1
        val nextKey =
            if (response.results.isNotEmpty()) {
                // Advances by loadSize divided by 20 pages, so page 1 with loadSize 20 gives
                // nextKey 2. No continuation or no results ends paging.
                if (response.metadata?.continuation != null) page + params.loadSize / SearchService.SEARCH_PAGE_SIZE else null
            } else {
                null
            }.also {
                // Saves the continuation under the next page number so that a later load(nextKey)
                // sends it.
                if (it != null) response.metadata?.continuation?.let { continuation -> continuationKeys[it] = continuation }
            }
        // Page 1 has nothing before it; any other page points back to the number one lower.
        val prevKey = if (page == 1) null else page - 1
        return Pair(prevKey, nextKey)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageSeeAllItem> {
        return try {
            val pageNumber = params.key ?: 1
            val continuationKey = continuationKeys[pageNumber]
            val request = SearchRequest(
                searchText = searchText,
                orgIds = listOf(orgId),
                entities = filterEntities,
                continuationKey = continuationKey,
                messagesSeeAll = true,
                sort = sort,
                patientContextIds = patientId?.let { PatientContextIds(patientId = patientId) },
                showSearchPreviousConv = conversationId,
                resultFormat = resultFormat
            )
            // If the reply is not a SearchSeeAllMessagesResponse, the cast throws and the catch
            // below turns it into an error result.
            val seeAllResponse = searchService.searchSeeAllMessages(request).reply as SearchSeeAllMessagesResponse
            val (prevKey, nextKey) = getKeys(response = seeAllResponse, params = params)
            LoadResult.Page(
                data = seeAllResponse.results.toMessageList(),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Logs the failure, then returns it as a LoadResult.Error rather than rethrowing.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

}
