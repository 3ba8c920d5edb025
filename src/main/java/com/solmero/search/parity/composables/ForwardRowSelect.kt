/*
 * Turns the forward message view model's row handler into a one-argument function, so the screen
 * can pass selection as a callback that hands each wrapper to the model unchanged.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the forward message view model.
internal class ForwardRowSelect(private val receiver: ForwardMessageViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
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
