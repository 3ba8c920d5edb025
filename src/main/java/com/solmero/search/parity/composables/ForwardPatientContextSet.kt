/*
 * Adapts the forward message view model's patient context setter into a one-argument function. The
 * context may be null and is passed on without any checks.
 */
package com.solmero.search.parity.composables

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel

// Passes a patient context, possibly null, to the forward message view model.
internal class ForwardPatientContextSet(private val receiver: ForwardMessageViewModel) : kotlin.jvm.functions.Function1<PatientContext?, kotlin.Unit> {
    public open fun applyPatientContext(context: PatientContext?) {
        receiver.setPatientContext(context)
    }

    /**
     * A null context goes through as it is rather than being dropped, and invoke and
     * applyPatientContext do the same thing.
     */
    public override fun invoke(context: PatientContext?) {
        applyPatientContext(context)
    }
}
