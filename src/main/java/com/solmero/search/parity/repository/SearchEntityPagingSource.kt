/*
 * Pages search results for one query and organization into Paging 3 pages of SearchEntityWrapper,
 * calling either the patient or the general search endpoint. The server continues a search by
 * returning a continuation token, so getKeys stores each token under the next page's integer key
 * and load sends that token when the page is requested. After each response, toSearchList flattens
 * the typed result groups into one list and marks header rows. includedHeaders lives as long as
 * this source, so each result type gets one header across all pages. A local filter can then drop
 * entries without losing headers.
 */
package com.solmero.search.parity.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntityResult
import com.solmero.ttandroid.search.parity.model.PatientContextIds
import com.solmero.ttandroid.search.parity.model.ResultFormat
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.SearchResponse
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.search.parity.network.SearchService
import timber.log.Timber

class SearchEntityPagingSource(
    private val searchText: String,
    private val filterEntities: Set<Type>,
    private val searchService: SearchService,
    private val orgId: String,
    private val isPatient: Boolean = false,
    private val localFilter: ((SearchEntityWrapper) -> Boolean)?,
    private val sort: List<Any>? = listOf("display_name"),
    private val patientId: String? = null,
    private val conversationId: String? = null,
    private val resultFormat: ResultFormat = ResultFormat.entities
) : PagingSource<Int, SearchEntityWrapper>() {
    /**
     * Page key to continuation token; getKeys writes it and load reads it, and a key with no entry
     * (page 1) sends a null token, which starts a fresh search.
     */
    private val continuationByPage = mutableMapOf<Int, String>()
    /**
     * Result types that have already had a header row; it is shared by every load of this source,
     * so a type seen on page 1 gets no second header on page 3.
     */
    private val includedHeaders = mutableSetOf<Type>()
    /**
     * Refreshes from page 1, because a new source has no stored continuation tokens for later
     * pages and could not resume the search there.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchEntityWrapper>): Int? {
        return null
    }

    @VisibleForTesting
    internal fun getKeys(
        response: SearchResponse,
        params: LoadParams<Int>
    ): Pair<Int?, Int?> {
        // Paging passes a null key on the first load, which maps to page 1.
        val page = params.key ?: 1

        // return the page key of the next search if there's more continuation data
        val nextKey = if (response.results.isNotEmpty() &&
            response.metadata?.continuation != null
        ) {
            // With the config below, loadSize is 20, so page 1 gives nextKey 2; an empty result
            // list or a missing token ends paging.
            page + params.loadSize / SearchService.SEARCH_PAGE_SIZE
        } else null

        // Storing the token under the key Paging will request next is what lets load resume the
        // server-side search instead of restarting it.
        nextKey?.let {
            if (response.metadata?.continuation != null)
                continuationByPage[it] = response.metadata!!.continuation!!
        }

        // return the page key of the previous search. if this is page 1, return null as there's no previous data
        val prevKey = if (page == 1) null else page - 1

        return prevKey to nextKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchEntityWrapper> {
        return try {
            val page = params.key ?: 1
            // Uses the token saved for this page, if any; the fifth argument is true for patient
            // searches or when the role or message type is in the filter.
            val request = SearchRequest(
                searchText,
                listOf(orgId),
                filterEntities,
                continuationByPage[page],
                isPatient || filterEntities.contains(Type.role) || filterEntities.contains(Type.message),
                sort = sort,
                patient_contexts = patientId?.let { PatientContextIds(userId = it) },
                conversationId = conversationId,
                result_format = resultFormat
            )
            // The same request goes to patientSearch or search, and both replies are read the same
            // way.
            val searchResponse =  if (isPatient) {       //patient search
                    searchService.patientSearch(request).reply
                } else {
                    searchService.search(request).reply
                }

            // getKeys must run before the page is returned so the next token is already stored
            // when Paging asks for nextKey.
            val (prevKey, nextKey) = getKeys(searchResponse, params)

            LoadResult.Page(
                searchResponse.results.toSearchList(includedHeaders, localFilter),
                prevKey,
                nextKey
            )
        } catch (e: Exception) {
            // Any exception, network or parsing, becomes LoadResult.Error, so Paging shows an
            // error state instead of crashing.
            Timber.e(e, "Serializing JSON Error")
            LoadResult.Error(e)
        }
    }


    companion object {
        /**
         * Builds one flat list from all result groups in response order, with one wrapper per
         * entity; claimHeader decides the header flag and updates the shared set.
         */
        fun List<NetworkSearchEntityResult<*>>.toSearchList(
            includedHeaders: MutableSet<Type>,
            localFilter: ((SearchEntityWrapper) -> Boolean)?
        ): List<SearchEntityWrapper> {
            val entityList =
                flatMapTo(ArrayList<SearchEntityWrapper>()) { searchResult ->
                    searchResult.entities.mapIndexed { index, entityContainer ->
                        SearchEntityWrapper(
                            searchResult.type,
                            entityContainer.entity,
                            claimHeader(index, includedHeaders, searchResult)
                        )
                    }
                }

            if (localFilter != null) {
                return entityList.filterIndexed { index, entity ->
                    if (localFilter(entity)) {
                        true
                    } else {
                        // Track header as next item will be either a header or a result
                        if (entity.isHeader && index + 1 < entityList.size) {
                            // When a dropped entry carried the header, the header moves to the
                            // next entry, so [A(header), B] with A filtered out keeps B as the
                            // header; filterIndexed visits B later and reads the changed value.
                            entityList[index + 1] = entityList[index + 1].copy(isHeader = true)
                        }
                        false
                    }
                }
            }
            return entityList
        }

        /**
         * pageSize 20 matches the divisor of 20 used in getKeys to step page keys by one.
         */
        fun getPagingConfig() = PagingConfig(
            pageSize = SearchService.SEARCH_PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = SearchService.SEARCH_PAGE_SIZE
        )

        // Add a header anytime a result returns a filter type we haven't seen yet
        private fun claimHeader(
            index: Int,
            includedHeaders: MutableSet<Type>,
            searchResult: NetworkSearchEntityResult<*>
        ): Boolean {
            // Only the first entity of a group can be a header, and only if its type is not yet in
            // the set; the type is recorded so later groups and pages of that type get no header.
            return if (index == 0 && !includedHeaders.contains(searchResult.type)) {
                includedHeaders += searchResult.type
                true
            } else {
                false
            }
        }
    }
}
