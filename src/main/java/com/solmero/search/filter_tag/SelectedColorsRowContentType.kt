/*
 * Looks up the item at an index and returns whatever the contentType function gives for it, so an
 * index outside items throws.
 */
package com.solmero.search.filter_tag

/** Maps an item index of the selected colors row to the content type of the color at that index. */
class SelectedColorsRowContentType(
    @JvmField val contentType: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
