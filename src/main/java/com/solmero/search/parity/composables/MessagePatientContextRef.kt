/*
 * Exposes the message search view model's setPatientContext as a (PatientContext?) -> Unit
 * callback; invoking the object forwards its argument, null included, straight to the view model.
 */
package com.solmero.search.parity.composables

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel

internal class MessagePatientContextRef(private val viewModel: NewMessageSearchViewModel) : (PatientContext?) -> Unit {

    fun setPatientContext(context: PatientContext?) {
        viewModel.setPatientContext(context)
    }

    override operator fun invoke(context: PatientContext?) = setPatientContext(context)
}
