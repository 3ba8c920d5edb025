/*
 * Turns the patient forward view model's row handler into a one-argument function, so screens can
 * pass row selection around as a plain callback. Each call hands the wrapper straight to the
 * model.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the patient forward message view model.
internal class PatientForwardRowSelect(private val receiver: PatientForwardMessageViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
    public open fun selectRow(entity: SearchEntityWrapper) {
        receiver.onSearchRowSelected(entity)
    }

    /**
     * Calling the object as a function has the same effect as calling selectRow.
     */
    public override fun invoke(entity: SearchEntityWrapper) {
        selectRow(entity)
    }
}
