/*
 * Builds the lazy list for the tag filter screen from two observable result lists, a saved section
 * followed by a general one. Each section adds a sticky header, its rows and an optional error
 * row. Row rendering and keys are handed to helper classes and key factories. Every input is
 * snapshot state, so the column recomposes when results, counts, expansion flags or errors change.
 */
package com.solmero.roles.tag

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResult
import com.solmero.sdk_common.composables.ErrorRow

/**
 * Saved and general tag results, each under a collapsible sticky header.
 * The general header is only shown when both sections have results.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TagListLazyColumn(
    listState: LazyListState,
    savedResults: androidx.compose.runtime.snapshots.SnapshotStateList<SearchResult>,
    generalResults: androidx.compose.runtime.snapshots.SnapshotStateList<SearchResult>,
    activity: FilterTagsActivity,
    savedCount: State<Int>,
    savedExpanded: State<Boolean>,
    tagsMap: androidx.compose.runtime.snapshots.SnapshotStateMap<String, RoleTag>,
    teamsTaggingEnabled: State<Boolean>,
    savedError: State<Throwable?>,
    generalCount: State<Int>,
    generalExpanded: State<Boolean>,
    generalError: State<Throwable?>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // The saved header needs saved results, but the saved rows and error row depend only on
        // savedExpanded.
        if (savedResults.isNotEmpty()) {
            stickyHeader(key = "saved") {
                with(SavedHeaderContent(activity, savedCount, savedExpanded)) { renderHeader() }
            }
        }
        if (savedExpanded.value) {
            // Keys from SavedKeyFactory let the list keep item state across changes. Keys must be
            // unique across the whole column, including the header and error string keys.
            items(
                count = savedResults.size,
                key = { index -> SavedKeyFactory.instance(index, savedResults[index]) },
            ) { index ->
                with(SavedIndexedItems(savedResults, savedResults, activity, tagsMap, teamsTaggingEnabled)) { renderItem(index) }
            }
            // The error row comes after any saved rows, so results already loaded stay visible
            // when a load fails.
            if (savedError.value != null) {
                item(key = "saved:error") {
                    with(ErrorRowItem(activity)) { renderError() }
                }
            }
        }
        // With no saved results, the general header is skipped.
        if (savedResults.isNotEmpty() && generalResults.isNotEmpty()) {
            stickyHeader(key = "general") {
                with(GeneralHeaderContent(activity, generalCount, generalExpanded)) { renderGeneralHeader() }
            }
        }
        // General rows depend only on generalExpanded, so they can appear without any header above
        // them.
        if (generalExpanded.value) {
            items(
                count = generalResults.size,
                key = { index -> GeneralKeyFactory.instance(index, generalResults[index]) },
            ) { index ->
                with(GeneralIndexedItems(generalResults, generalResults, activity, tagsMap, savedResults, teamsTaggingEnabled)) { renderItem(index) }
            }
            if (generalError.value != null) {
                // Retry calls the general engine on the activity's view model directly.
                item(key = "general:error") {
                    ErrorRow(onRetry = { activity.viewModel.generalEngine.retry() })
                }
            }
        }
    }
}
