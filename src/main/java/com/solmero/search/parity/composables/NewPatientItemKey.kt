/*
 * Turns a function from item to key into a function from index to key over one fixed list.
 */
package com.solmero.search.parity.composables

// Maps a lazy list index to the key of the item at that index.
class NewPatientItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws, and null elements are passed to key as they are.
        return key(items[index])
    }
}
