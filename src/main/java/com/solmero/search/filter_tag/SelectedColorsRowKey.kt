/*
 * Turns a list index into a key by looking up the item and passing it to the key function.
 */
package com.solmero.search.filter_tag

/** Maps an item index of the selected colors row to the key of the color at that index. */
class SelectedColorsRowKey(
    @JvmField val key: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
