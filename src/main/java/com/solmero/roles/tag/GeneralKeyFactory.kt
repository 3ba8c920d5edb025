/*
 * Builds lazy-list keys for general rows from the entity id alone and ignores the index. Keys stay
 * stable when rows shift.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

/** Stable key for general-section items. */
internal class GeneralKeyFactory private constructor() : (Int, SearchResult) -> Any {
    /**
     * The prefix keeps keys apart from saved rows with the same id, so the keys become general:42
     * and saved:42.
     */
    override fun invoke(index: Int, item: SearchResult): Any = "general:${item.entity.id}"

    companion object {
        val instance = GeneralKeyFactory()
    }
}
