/*
 * Passes row selection on the mentions search screen to its view model through a one-argument
 * function value, and the wrapper is forwarded unchanged.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the mentions search view model.
internal class MentionsRowSelect(private val receiver: MentionsSearchViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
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
