/*
 * Looks up the item at an index and passes both the index and the item to the key function.
 */
package com.solmero.search.filter_tag

/** Maps an item index of the tag list to the key of the entity at that index. */
class TagListKey(
    @JvmField val key: (Int, Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
