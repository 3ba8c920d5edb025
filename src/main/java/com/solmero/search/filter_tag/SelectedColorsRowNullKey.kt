/*
 * Gives every item the same null value, whatever argument it receives.
 */
package com.solmero.search.filter_tag

/** Content type of every item in the selected colors row: always null. */
object SelectedColorsRowNullKey : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
