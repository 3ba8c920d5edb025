/*
 * Renders the general section's header in a lazy list with the count and expanded flag it is
 * given. A tap inverts the view model's isGeneralExpanded flag.
 */
package com.solmero.roles.tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.solmero.R

/** "General" section header; toggles the general section's expanded state. */
internal class GeneralHeaderContent(
    private val activity: FilterTagsActivity,
    private val generalCount: State<Int>,
    private val generalExpanded: State<Boolean>
) {
    @Composable
    fun LazyItemScope.renderGeneralHeader() {
        // The click reads and negates the view model's flag, not the passed generalExpanded state,
        // so the shown and toggled values match only while that state mirrors isGeneralExpanded.
        activity.TagHeader(
            stringResource(R.string.general),
            generalCount.value,
            generalExpanded.value
        ) { activity.viewModel.isGeneralExpanded.value = !activity.viewModel.isGeneralExpanded.value }
    }
}
