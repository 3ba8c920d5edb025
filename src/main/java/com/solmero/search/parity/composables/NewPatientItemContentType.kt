/*
 * Turns a function from item to content type into a lookup by index over one fixed list.
 */
package com.solmero.search.parity.composables

// Maps a lazy list index to the content type of the item at that index.
class NewPatientItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws, and null elements reach contentType unchanged.
        return contentType(items[index])
    }
}
