/*
 * Lets the group search view model's row-selection handler be passed as a (SearchEntityWrapper) ->
 * Unit callback; invoking the object forwards the selected entity to the view model unchanged.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

internal class GroupRowSelectedRef(private val viewModel: NewGroupSearchViewModel) : (SearchEntityWrapper) -> Unit {

    fun onSearchRowSelected(searchEntity: SearchEntityWrapper) {
        viewModel.onSearchRowSelected(searchEntity)
    }

    override operator fun invoke(searchEntity: SearchEntityWrapper) = onSearchRowSelected(searchEntity)
}
