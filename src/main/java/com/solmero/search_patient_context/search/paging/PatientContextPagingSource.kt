/*
 * Pages free-text patient search results from PatientContextService, using 0-based page numbers
 * that are turned into offsets. Each load asks for loadSize hits starting at loadSize times the
 * page number, and a short page ends the list.
 */
package com.solmero.search_patient_context.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmero.network.model.request.patientcontext.PatientContextSearchRequest
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.network.service.PatientContextService
import timber.log.Timber

class PatientContextPagingSource(
    private val patientContextService: PatientContextService,
    private val queryText: String,
    private val orgId: String,
) : PagingSource<Int, PatientContext>() {
    /**
     * Recovers the key of the page nearest the anchor from its neighbours. A null result refreshes
     * from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PatientContext>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, PatientContext>? =
                state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PatientContext> {
        return try {
            val pageNumber: Int = params.key ?: 0
            // The offset is loadSize * pageNumber, so page 2 with a loadSize of 20 starts at hit
            // 40.
            val patientContextSearchRequest =
                PatientContextSearchRequest(
                    PatientContextSearchRequest.contains(queryText),
                    params.loadSize * pageNumber,
                    params.loadSize,
                )
            val patientContextSearchResponse = patientContextService.search(orgId, patientContextSearchRequest)

            // Fewer hits than requested means the end was reached, so there is no next key. A full
            // page, even when it is the last one, leads to one more load that comes back empty.
            val nextKey =
                if (patientContextSearchResponse.hits.size >= params.loadSize) {
                    pageNumber + 1
                } else {
                    null
                }
            val prevKey = if (pageNumber > 0) pageNumber - 1 else null
            LoadResult.Page(data = patientContextSearchResponse.hits, prevKey = prevKey, nextKey = nextKey)
        } catch (e: Exception) {
            Timber.e(e, "Error getting page")
            LoadResult.Error(e)
        }
    }
}
