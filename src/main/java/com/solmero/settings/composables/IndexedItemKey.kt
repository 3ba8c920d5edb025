/*
 * Adapts a two-argument key function to an index-only lookup by passing keyOf both the index and
 * items[index].
 */
package com.solmero.settings.composables

/** Lazy list key from index and item. */
internal class IndexedItemKey(
    private val keyOf: (Int, Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])
}
