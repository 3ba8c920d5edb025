/*
 * Wraps the view model's onTagClick as a function object. Saved rows pass it as their click
 * callback, and it forwards each result unchanged.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

internal class TagItemClickRef(private val receiver: FilterTagsViewModel) : (SearchResult) -> Unit {
    private fun handleClick(result: SearchResult) {
        receiver.onTagClick(result)
    }

    override fun invoke(result: SearchResult) {
        handleClick(result)
    }
}
