/*
 * Adapts a NewPatientMessageViewModel into a one-argument function that forwards each selected
 * search row to its onSearchRowSelected.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

private class PatientMessageRowSelection(private val receiver: NewPatientMessageViewModel) : (SearchEntityWrapper) -> Unit {
    override fun invoke(p1: SearchEntityWrapper) = receiver.onSearchRowSelected(p1)
}
