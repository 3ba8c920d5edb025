/*
 * Adapts a NewPatientGroupViewModel into a one-argument function that forwards each selected
 * search row to its onSearchRowSelected.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

private class PatientGroupRowSelection(private val receiver: NewPatientGroupViewModel) : (SearchEntityWrapper) -> Unit {
    override fun invoke(p1: SearchEntityWrapper) = receiver.onSearchRowSelected(p1)
}
