package com.solmero.utils.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Use when the server gives clients the ability to only move forward or backward using one
 * continuation instead of page numbers.
 */
abstract class ContinuationPagingSource<T: Any> : PagingSource<String, T>() {

    /**
     * Note that by returning no valid prevKey, this interface assumes there's only one way to
     * navigate backwards.
     */
    override fun getRefreshKey(state: PagingState<String, T>): String? {
        // Pages only move forward, so refresh reloads from the first page.
        return null
    }
}
