/*
 * Looks up the item at an index and returns the key function's result for that index and item.
 */
package com.solmero.search.filter_tag

/** Maps an item index of the tag list to the key of the entity at that index. */
class TagListKeyWithSelection(
    @JvmField val key: (Int, Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
