/*
 * Pages a patient's care team members for Paging 3 by mapping the server's continuation tokens to
 * integer keys. Each load sends the token stored under its key. computePageKeys then stores the
 * response's token under the next key, so a key only resolves within this instance after the page
 * before it has loaded.
 */
package com.solmero.patient_profile.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.careteam.CareTeamResponse
import com.solmero.network.service.CareTeamService
import timber.log.Timber

class CareTeamPagingSource(
    private val careTeamService: CareTeamService,
    private val patientId: String,
    private val orgId: String,
) : PagingSource<Int, CareTeamMember>() {
    /**
     * Refreshes from the first page, since a new instance holds no tokens for later keys.
     */
    override fun getRefreshKey(state: PagingState<Int, CareTeamMember>): Int? {
        return null
    }

    private val continuationTokens = mutableMapOf<Int, String?>()

    private fun computePageKeys(
        response: CareTeamResponse,
        params: LoadParams<Int>,
    ): Pair<Int?, Int?> {
        val currentKey = params.key ?: 1
        val nextKey = when {
            // The step depends on the load size: key 1 with loadSize 30 gives next key 4, and the
            // token is saved under 4; a null continuation ends paging.
            response.continuation != null -> currentKey + (params.loadSize / 10)
            else -> null
        }
        if (nextKey != null && response.continuation != null) {
            continuationTokens[nextKey] = response.continuation
        }
        val prevKey = when {
            currentKey != 1 -> currentKey - 1
            else -> null
        }
        return prevKey to nextKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CareTeamMember> {
        return try {
            val currentKey = params.key ?: 1
            // A key with no stored token, such as the initial key 1, sends a null token.
            val continuationToken = continuationTokens[currentKey]
            val response = careTeamService.getCareTeamAssignmentList(
                patientId,
                orgId,
                continuationToken
            )
            val (prevKey, nextKey) = computePageKeys(response, params)
            LoadResult.Page(
                data = response.hits,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            Timber.e(e, "Error getting page")
            LoadResult.Error(e)
        }
    }

    companion object
}
