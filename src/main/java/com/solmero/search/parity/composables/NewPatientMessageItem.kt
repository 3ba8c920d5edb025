/*
 * Draws one row of the new patient message list from a list of wrappers that may contain nulls. A
 * null entry draws nothing. A header entry gets a related contacts divider above its row.
 * Selection is read from shared state, so the row redraws when the selection map changes.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.solmero.R
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

// One entry of the new patient message list: header entries get a related contacts
// divider, then the search row is shown, marked selected when its id is in the selection.
@Composable
fun LazyItemScope.NewPatientMessageItem(
    items: List<SearchEntityWrapper?>,
    index: Int,
    model: NewPatientMessageViewModel,
    trailingContent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    selectedState: State<Map<String, *>>
) {
    // index must be inside items, or this throws.
    val wrapper = items[index]
    // Null entries produce no output at all, not even the divider.
    if (wrapper != null) {
        // Only the content id key matters here and the map's values are ignored; reading value
        // inside the composable subscribes this row to selection changes.
        val isSelected = selectedState.value.containsKey(wrapper.content.id)
        if (wrapper.isHeader) {
            TextContentComposables.SectionDivider(stringResource(R.string.related_contacts))
        }
        // Row selection goes straight to the view model, and orgId and the user status manager
        // also come from the model.
        SearchPageComposables.SearchRow(
            wrapper,
            model::onSearchRowSelected,
            isSelected,
            model.orgId,
            trailingContent = trailingContent,
            userStatusManager = model.login.userStatusManager
        )
    }
}
