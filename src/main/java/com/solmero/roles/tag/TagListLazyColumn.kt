package com.solmero.roles.tag

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
    // stickyHeader is experimental API, hence the opt-in. Keys must be unique across the whole
    // list, so the fixed keys must not clash with factory keys.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // An empty saved section gets no header, so it takes no space.
        if (savedResults.isNotEmpty()) {
            stickyHeader(key = "saved") {
                SavedHeaderContent(
                    activity = activity,
                    count = savedCount.value,
                    expanded = savedExpanded.value,
                ).renderHeader(this)
            }
        }
        // Saved rows and the error row depend only on the expanded flag. The error row can appear
        // even when no saved header is drawn.
        if (savedExpanded.value) {
            items(
                count = savedResults.size,
                key = { index -> SavedKeyFactory.instance.keyFor(index, savedResults[index]) },
            ) { index ->
                SavedItemContent(
                    result = savedResults[index],
                    results = savedResults,
                    activity = activity,
                    tagsMap = tagsMap,
                    teamsTaggingEnabled = teamsTaggingEnabled.value,
                )
            }
            if (savedError.value != null) {
                item(key = "saved:error") {
                    ErrorRowItem(activity).renderError(this)
                }
            }
        }
        // When only one section has results, no general header is drawn and that section's rows
        // stand alone.
        if (savedResults.isNotEmpty() && generalResults.isNotEmpty()) {
            stickyHeader(key = "general") {
                GeneralHeaderContent(
                    activity = activity,
                    count = generalCount.value,
                    expanded = generalExpanded.value,
                ).renderGeneralHeader(this)
            }
        }
        // General rows follow generalExpanded even when no general header is drawn.
        if (generalExpanded.value) {
            items(
                count = generalResults.size,
                key = { index -> GeneralKeyFactory.instance.keyFor(index, generalResults[index]) },
            ) { index ->
                GeneralItemContent(
                    item = generalResults[index],
                    results = generalResults,
                    activity = activity,
                    tagsMap = tagsMap,
                    savedResults = savedResults,
                    teamsTaggingEnabled = teamsTaggingEnabled.value,
                )
            }
            if (generalError.value != null) {
                item(key = "general:error") {
                    // Retry reruns only the general engine. The saved error row has its own
                    // handler.
                    ErrorRow(onRetry = { activity.viewModel.generalEngine.retry() })
                }
            }
        }
    }
}
