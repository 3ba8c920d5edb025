/*
 * Returns null for every index, but the list lookup makes an out-of-range index throw.
 */
package com.solmero.search.filter_tag

/** Content type of every tag list item: always null, after the index is looked up in the list. */
class TagListContentType(@JvmField val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
