/*
 * Private composables that each draw one fixed piece of the quick status message UI: a snackbar
 * coloured from custom visuals, button and hint labels, icons with localized descriptions and
 * tints, and an empty-list footer. Each one reads its string, plural and colour resources at
 * composition time, from either the app module's R or the shared UI module's R. The RowScope
 * receivers mean those label bodies can only be called inside a Row-based slot, such as a button's
 * content lambda.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DragIndicator
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.composables.TCSnackbarVisuals

@Composable
private fun snackbarContent(snackbarData: SnackbarData) {
    // The cast requires every snackbar shown through this content to carry TCSnackbarVisuals,
    // since its containerColor is read next; any other SnackbarVisuals type throws
    // ClassCastException here.
    val visuals = snackbarData.visuals as TCSnackbarVisuals
    Snackbar(snackbarData = snackbarData, containerColor = visuals.containerColor)
}

@Composable
private fun RowScope.applyButtonContent() {
    Text(text = stringResource(id = com.solmero.utils.ui.R.string.apply))
}

@Composable
private fun closeIconContent() {
    // The close icon uses the back string as its accessibility description.
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = stringResource(id = R.string.back)
    )
}

@Composable
private fun RowScope.tapHereTextContent() {
    Text(text = stringResource(id = R.string.tap_here_to_add_some))
}

@Composable
private fun RowScope.addNewStringButtonContent() {
    // The placeholder in add_new_string is filled with the quantity-1 form of the
    // unavailable_message plural, so the label names a single message.
    Text(
        text = stringResource(
            R.string.add_new_string,
            pluralStringResource(R.plurals.unavailable_message, 1)
        )
    )
}

@Composable
private fun placeholderTextContent() {
    // The hint is drawn at 14sp in neutral_600, set apart from entered text.
    Text(
        text = stringResource(R.string.write_custom_message_placeholder),
        color = colorResource(com.solmero.utils.ui.R.color.neutral_600),
        fontSize = 14.sp
    )
}

@Composable
private fun editIconContent() {
    Icon(
        imageVector = Icons.Rounded.Edit,
        contentDescription = stringResource(id = R.string.edit)
    )
}

@Composable
private fun deleteIconContent() {
    // Delete uses the darker neutral_900 tint, while accept below uses primary_700.
    Icon(
        imageVector = Icons.Rounded.Delete,
        contentDescription = stringResource(id = R.string.delete),
        tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_900)
    )
}

@Composable
private fun acceptIconContent() {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = stringResource(id = R.string.accept),
        tint = colorResource(id = com.solmero.utils.ui.R.color.primary_700)
    )
}


@Composable
private fun dragIndicatorContent() {
    // The drag handle is tinted with the lighter neutral_500, and its description uses the
    // organize string.
    Icon(
        imageVector = Icons.Rounded.DragIndicator,
        contentDescription = stringResource(id = R.string.organize),
        tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_500)
    )
}

@Composable
private fun unavailableMessageContent() {
    // Quantity 10 selects the plural's many-items form, and the empty trailing lambda gives the
    // footer no action.
    EmptyFooter(pluralStringResource(R.plurals.unavailable_message, 10)) { }
}
