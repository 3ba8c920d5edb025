/*
 * Lets the new message search screen pass row selection as a plain function value, and each call
 * hands the selected wrapper straight to its view model.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the new message search view model.
internal class NewMessageRowSelect(private val receiver: NewMessageSearchViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
    public open fun selectRow(entity: SearchEntityWrapper) {
        receiver.onSearchRowSelected(entity)
    }

    /**
     * Calling the object as a function and calling selectRow have the same effect.
     */
    public override fun invoke(entity: SearchEntityWrapper) {
        selectRow(entity)
    }
}
