/*
 * Pages keyword search results for one query and organization into Paging 3 pages of
 * SearchKeywordEntityWrapper. Server continuation tokens are kept in a map by page key: getKeys
 * records the token for the next page, and load puts it in the following request. Each network
 * result is wrapped one-to-one, with no headers or local filtering. Only I/O and HTTP failures
 * become error pages.
 */
package com.solmero.search.parity.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmero.ttandroid.search.parity.model.NetworkKeywordSearchEntityResult
import com.solmero.ttandroid.search.parity.model.SearchKeywordEntityWrapper
import com.solmero.ttandroid.search.parity.model.SearchKeywordResponse
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.search.parity.network.SearchService
import java.io.IOException
import retrofit2.HttpException

class SearchKeywordEntityPagingSource(
    private val searchText: String,
    private val filterEntities: Set<Type>,
    private val searchService: SearchService,
    private val orgId: String
) : PagingSource<Int, SearchKeywordEntityWrapper>() {

    /**
     * Filled by getKeys and read by load; page 1 has no entry, so its request has a null token.
     */
    private val continuationByPage = mutableMapOf<Int, String>()

    /**
     * Always restarts from page 1, since a new source holds no continuation tokens for later pages.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchKeywordEntityWrapper>): Int? {
        return null
    }

    @VisibleForTesting
    internal fun getKeys(
        response: SearchKeywordResponse,
        params: LoadParams<Int>
    ): Pair<Int?, Int?> {
        val page = params.key ?: 1

        // return the page key of the next search if there's more continuation data
        val nextKey = if (response.results.isNotEmpty() &&
            response.metadata?.continuation != null
        ) {
            // loadSize is 20 under getPagingConfig, so page 2 gives nextKey 3 when results and a
            // token are present.
            page + params.loadSize / SearchService.SEARCH_PAGE_SIZE
        } else null

        nextKey?.let {
            if (response.metadata?.continuation != null)
                continuationByPage[it] = response.metadata!!.continuation!!
        }

        // return the page key of the previous search. if this is page 1, return null as there's no previous data
        val prevKey = if (page == 1) null else page - 1

        return prevKey to nextKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchKeywordEntityWrapper> {
        return try {
            val page = params.key ?: 1
            // The request always sends false as the fifth argument and an empty sort, unlike the
            // entity search.
            val request = SearchRequest(
                searchText,
                listOf(orgId),
                filterEntities,
                continuationByPage[page],
                false,
                sort = emptyList()
            )
            // getKeys runs before the page is returned so that the next page's token is stored
            // before Paging requests it.
            val searchResponse =  searchService.searchKeyword(request).reply
            val (prevKey, nextKey) = getKeys(searchResponse, params)

            LoadResult.Page(
                searchResponse.results.toSearchList(),
                prevKey,
                nextKey
            )
        } catch (e: IOException) {
            // Only IOException and HttpException become LoadResult.Error; any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }


    companion object {
        /**
         * flatMap over single-element lists gives exactly one wrapper per result, carrying the
         * result's type and the whole result.
         */
        fun List<NetworkKeywordSearchEntityResult<*>>.toSearchList(): List<SearchKeywordEntityWrapper> {

            return flatMap { searchResult ->
                    listOf(SearchKeywordEntityWrapper(searchResult.type, searchResult))
                }
        }

        /**
         * The page size of 20 matches the divisor in getKeys, which makes each page key advance by
         * one.
         */
        fun getPagingConfig() = PagingConfig(
            pageSize = SearchService.SEARCH_PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = SearchService.SEARCH_PAGE_SIZE
        )
    }
}
