/*
 * Adapts PatientForwardMessageViewModel.setPatientContext into a one-argument function; a null
 * PatientContext is passed through unchanged.
 */
package com.solmero.search.parity.composables

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel

private class SetPatientContextAction(private val receiver: PatientForwardMessageViewModel) : (PatientContext?) -> Unit {
    override fun invoke(p1: PatientContext?) = receiver.setPatientContext(p1)
}
