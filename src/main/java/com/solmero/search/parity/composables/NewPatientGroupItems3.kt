/*
 * Takes the list element at an index and returns it through transform; an index outside the list
 * throws.
 */
package com.solmero.search.parity.composables

internal class NewPatientGroupItems3(
    private val transform: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(list[index])
}
