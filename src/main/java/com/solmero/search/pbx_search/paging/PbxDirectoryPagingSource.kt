/*
 * Loads PBX directory entries one page per call for the Paging library, with pages numbered from
 * 1. Each call asks the service for the requested page and load size, passing the search text only
 * when it is not blank. The total page count in the response decides whether a next key is
 * offered. Any exception is returned as LoadResult.Error instead of being thrown to the pager.
 */
package com.solmero.search.pbx_search.paging

import androidx.paging.PagingConfig
import com.solmero.network.model.response.pbx.PbxDirectoryItem
import com.solmero.network.service.PbxService
import com.solmero.utils.ui.paging.PageNumberPagingSource

class PbxDirectoryPagingSource(
    private val service: PbxService,
    private val orgId: String,
    private val searchQuery: String
) : PageNumberPagingSource<PbxDirectoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PbxDirectoryItem> {
        // A null key marks the first load, so keys are 1-based and page 1 never gets a previous
        // key.
        val currentPage = params.key ?: 1

        return try {
            val response = service.getPbxDirectory(
                orgId = orgId,
                page = currentPage,
                pageSize = params.loadSize,
                name = searchQuery.ifBlank { null }
            )

            val data = response.data
            val metaData = data.metaData
            val items = data.content

            val totalPages = metaData.totalPages
            // With totalPages 3, page 2 gets next key 3 and page 3 gets none. A totalPages of 0
            // also ends paging after page 1.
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
