/*
 * Passes row selection on the auto forward search screen to its view model through a plain
 * one-argument function value, with no checks and no transformation.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the auto forward search view model.
internal class AutoForwardRowSelect(private val receiver: AutoForwardSearchViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
    public open fun selectRow(entity: SearchEntityWrapper) {
        receiver.onSearchRowSelected(entity)
    }

    /**
     * Calling the object directly or calling selectRow reaches the same view model method.
     */
    public override fun invoke(entity: SearchEntityWrapper) {
        selectRow(entity)
    }
}
