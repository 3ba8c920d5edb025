/*
 * Adapts the new group search view model's patient context setter into a one-argument function.
 * The context may be null and is handed on as it is.
 */
package com.solmero.search.parity.composables

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel

// Passes a patient context, possibly null, to the new group search view model.
internal class NewGroupPatientContextSet(private val receiver: NewGroupSearchViewModel) : kotlin.jvm.functions.Function1<PatientContext?, kotlin.Unit> {
    public open fun applyPatientContext(context: PatientContext?) {
        receiver.setPatientContext(context)
    }

    /**
     * A null context is passed through rather than filtered out, and invoke and
     * applyPatientContext do the same thing.
     */
    public override fun invoke(context: PatientContext?) {
        applyPatientContext(context)
    }
}
