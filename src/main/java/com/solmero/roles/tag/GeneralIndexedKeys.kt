/*
 * Turns a lazy-list index into a key by passing the index and the result at that index to the
 * given key factory.
 */
package com.solmero.roles.tag

import com.solmero.ttandroid.search.SearchResult

/** Indexed key provider for general items. */
class GeneralIndexedKeys(
    private val keyFactory: (Int, SearchResult) -> Any,
    private val results: List<SearchResult>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory.invoke(index, results[index])
}
