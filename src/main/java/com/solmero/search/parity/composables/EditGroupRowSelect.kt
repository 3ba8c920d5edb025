/*
 * Exposes the edit group view model's row handler as a one-argument function, so the selected
 * wrapper goes to the model unchanged each time it is called.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// Forwards a selected search row to the edit group search view model.
internal class EditGroupRowSelect(private val receiver: EditGroupSearchViewModel) : kotlin.jvm.functions.Function1<SearchEntityWrapper, kotlin.Unit> {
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
