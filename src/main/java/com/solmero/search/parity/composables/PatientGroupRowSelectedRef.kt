/*
 * Lets the patient group view model's row-selection handler be passed as a (SearchEntityWrapper)
 * -> Unit callback; invoking the object hands the selected entity straight to the view model.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

internal class PatientGroupRowSelectedRef(private val viewModel: NewPatientGroupViewModel) : (SearchEntityWrapper) -> Unit {

    fun onSearchRowSelected(searchEntity: SearchEntityWrapper) {
        viewModel.onSearchRowSelected(searchEntity)
    }

    override operator fun invoke(searchEntity: SearchEntityWrapper) = onSearchRowSelected(searchEntity)
}
