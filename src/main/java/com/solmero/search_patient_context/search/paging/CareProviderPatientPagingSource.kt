/*
 * Loads the patients tied to one care provider from CareTeamService a page at a time, where the
 * server returns a continuation token instead of taking offsets. Keys are 1-based request numbers.
 * load looks up the token stored for its key, and computeKeys saves each response's token under
 * the key of the page after it. So a page can only be fetched with its token after the page before
 * it has loaded, and a new source instance starts again with an empty map.
 */
package com.solmero.search_patient_context.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmero.network.model.response.careteam.CareTeamResponse
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.network.service.CareTeamService
import timber.log.Timber

class CareProviderPatientPagingSource(
    private val careTeamService: CareTeamService, private val careProviderUserId: String, private val orgId: String, private val pageSize: Int
) : PagingSource<Int, PatientContext>() {

    // Keep track of continuation from request number -> base 1
    private val continuations = mapOf<Int, String>().toMutableMap()
    /**
     * Takes the page closest to the anchor and rebuilds that page's own key from a neighbour's
     * key. A new source has no stored tokens, so only page 1 is kept; any other key, or no
     * anchor, gives null, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PatientContext>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, PatientContext>? =
                state.closestPageToPosition(anchorPosition)
            (anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1))?.takeIf { it == 1 }
        }
    }

    /**
     * Computes the previous and next page keys and stores the continuation for the next page, if any
     * @param result the response of the load
     * @param params the params from the load
     * @return a pair of the previous page and the next page
     */
    private fun computeKeys(result: CareTeamResponse, params: LoadParams<Int>): Pair<Int?, Int?> {
        // Update next key
        val currentPage = (params.key ?: 1)
        val newNext = result.continuation?.let {
            // The step is loadSize / pageSize pages, so with both at 20, page 1 is followed by
            // page 2. A null continuation means there is no next page.
            currentPage + (params.loadSize / pageSize)
        }
        if (newNext != null) {
            // Store new key in map -> next request will use that as the key
            val newContinuation = result.continuation
            if (newContinuation != null) {
                continuations[newNext] = newContinuation
            }
        }
        val previousKey = if (currentPage != 1) currentPage - 1 else null
        val nextKey = newNext
        return Pair(previousKey, nextKey)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PatientContext> {
        return try {
            val currentPage = params.key ?: 1
            // This is null for page 1 or for any key that no earlier response stored, so the
            // request then goes out without a token.
            val continuation = continuations[currentPage]
            val careTeamResponse = careTeamService.getPatientsFromCareTeamMember(
                careProviderUserId,
                orgId,
                continuation,
                pageSize,
            )

            val keys = computeKeys(careTeamResponse, params)
            LoadResult.Page(
                data = careTeamResponse.hits,
                prevKey = keys.first,
                nextKey = keys.second,
            )
        } catch (e: Exception) {
            Timber.e(e, "Error getting page")
            LoadResult.Error(e)
        }
    }
}
