/*
 * Renders a tappable section header through the shared ColumnHeader, merging title and count into
 * one label and choosing the chevron from the expanded flag.
 */
package com.solmero.roles.tag

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solmero.sdk_common.composables.ColumnHeader

/** Section header showing the title with its count and an expand/collapse icon. */
@Composable
internal fun ColumnHeaderContent(
    title: String,
    count: Int,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The count is turned into a string and fed with the title to the
    // join_string_parenthesis_string format resource. When expanded, the collapse icon is shown.
    ColumnHeader(
        text = stringResource(com.solmero.utils.ui.R.string.join_string_parenthesis_string, title, count.toString()),
        icon = if (expanded) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore,
        onClick = onClick,
    )
}
