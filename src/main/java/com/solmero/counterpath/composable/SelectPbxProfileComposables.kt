/*
 * Renders a full-width lazy list of PBX lines, where tapping a row reports that line to the
 * caller. SelectPbxProfileUI hands its LazyListScope to populateProfileList, which emits one
 * ProfileRow for each entry and marks the row whose line equals the selected value. These
 * functions keep no selection state of their own, so the caller must pass a new selected value for
 * the highlight to move.
 */
package com.solmero.counterpath.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.counterpath.PbxDialActivity
import com.solmero.pbx.PbxLine
import com.solmero.utils.ui.R

/**
 * UI for selecting a PBX profile.
 *
 * @param profiles List of available PBX profiles to display.
 * @param selected Currently selected PBX profile, or null if none is selected.
 * @param onProfileSelected Callback invoked when a profile is selected.
 */
@Composable
fun SelectPbxProfileUI(
    profiles: List<PbxLine>,
    selected: PbxLine?,
    onProfileSelected: (PbxLine) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // populateProfileList is a plain function rather than an extension, so the receiver scope
        // is passed to it explicitly as this.
        populateProfileList(profiles, selected, onProfileSelected, this)
    }
}

/**
 * Private composable function to display a single row in the profile list.
 */
@Composable
private fun ProfileRow(
    line: PbxLine,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is picked by the line's metadata type through PbxDialActivity.getIcon.
        val icon = PbxDialActivity.getIcon(line.metadata.type)
        // The selected row tints its icon and text with the primary colour, while other rows keep
        // the surrounding content colour.
        val color = if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.material_icon_size)),
            tint = color
        )
        Spacer(modifier = Modifier.width(15.dp))
        // The label reads as display name, colon, then extension, for example "Desk: 1204", with
        // the span's secondary colour overriding the Text colour for the extension only.
        val text = buildAnnotatedString {
            append(line.displayName)
            append(": ")
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.secondary)) {
                append(line.metadata.extensionNumber)
            }
        }
        Text(
            text = text,
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Private utility function to populate the LazyColumn with profile items.
 */
private fun populateProfileList(
    profiles: List<PbxLine>,
    selected: PbxLine?,
    onProfileSelected: (PbxLine) -> Unit,
    lazyListScope: LazyListScope
) {
    // Rows are emitted by index with no keys, so each item is identified by its position in the
    // list.
    lazyListScope.items(count = profiles.size) { index: Int ->
        val line = profiles[index]
        // The match uses PbxLine equality, and a null selected value highlights no row because
        // every entry is non-null.
        val isSelected = line == selected
        ProfileRow(
            line = line,
            isSelected = isSelected,
            modifier = Modifier
                .fillParentMaxWidth()
                .clickable { onProfileSelected(line) }
        )
    }
}
