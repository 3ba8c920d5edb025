/*
 * Draws one general-section row for a given index and asks for more results as the row nears the
 * end of the loaded list. It passes TagRow the row's selection flags and click and swipe wrappers
 * that forward to the view model.
 */
package com.solmero.roles.tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solmero.ttandroid.search.SearchResult

/** Indexed itemContent provider for general items; requests more data near the end of the list. */
class GeneralIndexedItems(
    private val results: List<SearchResult>,
    private val loaded: SnapshotStateList<SearchResult>,
    private val activity: FilterTagsActivity,
    private val selectedIds: SnapshotStateMap<String, *>,
    private val selectedResults: SnapshotStateList<SearchResult>,
    private val teamsTagging: State<Boolean>
) {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val result = results[index]
        // This fires once the index is past loaded.size minus 10. With 30 loaded, indices 21 to 29
        // trigger it. SideEffect runs after every composition of such a row, so the request can
        // repeat.
        if (index > loaded.size - 10) {
            SideEffect { GeneralThresholdAction(activity).invoke() }
        }
        // A row counts as group-selected when any selected result shares its entity id. This scans
        // selectedResults once for each row.
        val isGroupSelected = selectedResults.any { it.entity.id == result.entity.id }
        // The fourth argument is true only when team tagging is on and the result's type equals
        // the tag entity type string.
        activity.TagRow(
            result,
            selectedIds.containsKey(result.entity.id),
            isGroupSelected,
            teamsTagging.value && result.type == "solmero:entity:tag",
            activity.viewModel.type,
            TagRowClickRef(activity.viewModel),
            TagRowSwipeRef(activity.viewModel)
        )
    }
}
