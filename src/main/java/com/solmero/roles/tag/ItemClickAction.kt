/*
 * Binds one search result to a click callback as a no-argument function.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

internal class ItemClickAction(
    private val onClick: (SearchResult) -> Unit,
    private val result: SearchResult,
) : () -> Unit {
    /**
     * Each call forwards the same stored result.
     */
    override fun invoke() = onClick(result)
}
