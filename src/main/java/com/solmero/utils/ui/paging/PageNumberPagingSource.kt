/*
 * A base for paging sources keyed by page number, which derives its refresh key from the loaded
 * page closest to the anchor.
 */
package com.solmero.utils.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Use when the server gives fetching clients the ability to request page numbers.
 */
abstract class PageNumberPagingSource<T: Any> : PagingSource<Int, T>() {

    /**
     * Returns null before any anchor exists. For example, a closest page with prevKey 2 refreshes
     * page 3, and one with no prevKey but nextKey 5 refreshes page 4.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        // Prefer the page after the previous page of the closest loaded page.
        val prevKey = state.closestPageToPosition(anchorPosition)?.prevKey
        if (prevKey != null) {
            return prevKey + 1
        }

        // When there is no previous page, fall back to the page before the next key.
        val nextKey = state.closestPageToPosition(anchorPosition)?.nextKey
        return nextKey?.minus(1)
    }
}
