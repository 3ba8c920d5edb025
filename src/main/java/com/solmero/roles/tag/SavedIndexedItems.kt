/*
 * Draws one saved-section row for a given index and asks for more saved results as the row nears
 * the end of the loaded list. Rows go to TagRow with wrappers that forward clicks and swipes to
 * the view model.
 */
package com.solmero.roles.tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solmero.ttandroid.search.SearchResult

/** Indexed itemContent provider for saved items; requests more data near the end of the list. */
class SavedIndexedItems(
    private val results: List<SearchResult>,
    private val loaded: SnapshotStateList<SearchResult>,
    private val activity: FilterTagsActivity,
    private val selectedIds: SnapshotStateMap<String, *>,
    private val teamsTagging: State<Boolean>
) {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val result = results[index]
        // This triggers for indices past loaded.size minus 10, so with 15 loaded, indices 6 to 14
        // qualify. It repeats after each composition of such a row.
        if (index > loaded.size - 10) {
            SideEffect { SavedThresholdAction(activity).invoke() }
        }
        // Saved rows always pass true as group-selected and pass team tagging without checking the
        // result type.
        activity.TagRow(
            result,
            selectedIds.containsKey(result.entity.id),
            true,
            teamsTagging.value,
            activity.viewModel.type,
            TagItemClickRef(activity.viewModel),
            TagItemSwipeRef(activity.viewModel)
        )
    }
}
