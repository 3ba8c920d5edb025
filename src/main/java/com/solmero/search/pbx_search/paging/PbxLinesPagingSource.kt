/*
 * Loads PBX line entries one page per call for the Paging library, with pages numbered from 1.
 * Each call sends the org id as both the org and the id argument, along with the page, the load
 * size and an optional name filter. The response's total page count decides whether a next key
 * exists. Failures come back as LoadResult.Error instead of propagating.
 */
package com.solmero.search.pbx_search.paging

import androidx.paging.PagingConfig
import com.solmero.network.model.response.pbx.PbxLineItem
import com.solmero.network.service.PbxService
import com.solmero.utils.ui.paging.PageNumberPagingSource

class PbxLinesPagingSource(
    private val service: PbxService,
    private val orgId: String,
    private val searchQuery: String
) : PageNumberPagingSource<PbxLineItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PbxLineItem> {
        // A null key means the initial load, so paging starts at page 1.
        val currentPage = params.key ?: 1

        return try {
            val response = service.getPbxLines(
                orgId = orgId,
                id = orgId,
                page = currentPage,
                pageSize = params.loadSize,
                name = searchQuery.ifBlank { null }
            )

            val data = response.data
            val metaData = data.metaData
            val items = data.content

            val totalPages = metaData.totalPages
            // With totalPages 4, page 4 has no next key, which stops further appends. Page 1 never
            // gets a previous key.
            val hasNextPage = currentPage < totalPages

            LoadResult.Page(
                data = items,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (hasNextPage) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * This is shared configuration with page size 20 for pagers built on this source.
         */
        val pagingConfig: PagingConfig = PagingConfig(pageSize = 20)
    }
}
