/*
 * Builds lazy-list keys for saved rows from the entity id only and ignores the index. Keys stay
 * the same as rows move.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

/** Stable key for saved-section items. */
internal class SavedKeyFactory private constructor() : (Int, SearchResult) -> Any {
    /**
     * The prefix separates these keys from general keys for the same entity, for example saved:7
     * against general:7.
     */
    override fun invoke(index: Int, item: SearchResult): Any = "saved:${item.entity.id}"

    companion object {
        val instance = SavedKeyFactory()
    }
}
