/*
 * Returns null as the content type for every index, but first reads items[index], so an
 * out-of-range index still throws.
 */
package com.solmero.settings.composables

/** Content type of an indexed lazy list item; always null. */
internal class IndexedContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val it = items[index]
        return null
    }
}
