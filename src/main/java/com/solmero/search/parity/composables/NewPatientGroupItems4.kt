/*
 * Composable lazy-list item body that draws one search row from a list of wrappers, marks it
 * selected when its content id is a key in the selected map, and routes taps to the view model.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.solmero.R
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

internal class NewPatientGroupItems4(
    private val wrappers: List<SearchEntityWrapper?>,
    private val model: NewPatientGroupViewModel,
    private val content: Any?,
    private val selectedState: State<Map<String, *>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // A null entry draws nothing; the index must lie within wrappers or the lookup throws.
        wrappers[i]?.let { wrapper ->
            val isSelected = MultiSearchPageComposables.stateMapValue(selectedState).containsKey(wrapper.content.id)
            // A header entry gets a related-contacts divider above it, and its row is still drawn
            // underneath.
            if (wrapper.isHeader) {
                TextContentComposables.SectionDivider(stringResource(R.string.related_contacts))
            }
            // Keyed on model, remember returns the same callback reference across recompositions
            // until the view model instance changes.
            val onSearchRowSelected = remember(model) { model::onSearchRowSelected }
            SearchPageComposables.SearchRow(
                searchEntityProfile = wrapper,
                onSearchRowSelected = onSearchRowSelected,
                isSelected = isSelected,
                orgId = model.orgId,
                actionButtonContent = content,
                userStatusManager = model.login.userStatusManager,
            )
        }
    }
}
