/*
 * The item is read only so that an index past the end of the list throws.
 */
package com.solmero.search.filter_tag

/** Content type of every tag list item: always null, after the index is looked up in the list. */
class TagListContentTypeWithSelection(@JvmField val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
