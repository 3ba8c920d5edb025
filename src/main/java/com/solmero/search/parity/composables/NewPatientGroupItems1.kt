/*
 * Function that maps any item, including null, to null.
 */
package com.solmero.search.parity.composables

internal object NewPatientGroupItems1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
