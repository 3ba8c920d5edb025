/*
 * Wraps the view model's onTagSwipe as a function object. Saved rows pass it as their swipe
 * callback, and it forwards each result unchanged.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

internal class TagItemSwipeRef(private val receiver: FilterTagsViewModel) : (SearchResult) -> Unit {
    private fun handleSwipe(result: SearchResult) {
        receiver.onTagSwipe(result)
    }

    override fun invoke(result: SearchResult) {
        handleSwipe(result)
    }
}
