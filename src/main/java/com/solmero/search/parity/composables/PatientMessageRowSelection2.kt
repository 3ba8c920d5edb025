/*
 * Adapts a NewPatientMessageViewModel into a one-argument function that forwards each selected row
 * to onSearchRowSelected, just as PatientMessageRowSelection does.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

private class PatientMessageRowSelection2(private val receiver: NewPatientMessageViewModel) : (SearchEntityWrapper) -> Unit {
    override fun invoke(p1: SearchEntityWrapper) = receiver.onSearchRowSelected(p1)
}
