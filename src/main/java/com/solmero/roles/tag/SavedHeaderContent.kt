/*
 * Renders the saved section's header with the count and expanded flag it is given. A tap inverts
 * the view model's isSavedExpanded flag.
 */
package com.solmero.roles.tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.solmero.R

/** Saved-section header; toggles the saved section's expanded state. */
internal class SavedHeaderContent(
    private val activity: FilterTagsActivity,
    private val savedCount: State<Int>,
    private val savedExpanded: State<Boolean>
) {
    @Composable
    fun LazyItemScope.renderHeader() {
        // The toggle reads the view model's flag rather than savedExpanded, so the header matches
        // the toggled value only while savedExpanded mirrors isSavedExpanded.
        activity.TagHeader(
            stringResource(R.string.saved),
            savedCount.value,
            savedExpanded.value
        ) { activity.viewModel.isSavedExpanded.value = !activity.viewModel.isSavedExpanded.value }
    }
}
