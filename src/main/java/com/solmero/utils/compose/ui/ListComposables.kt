package com.solmero.utils.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R

/**
 * A generic row with a text area and an icon. Accepts an ImageVector as the icon
 * instead of a Painter; it is turned into a Painter with rememberVectorPainter.
 */

@Composable
fun ColumnHeader(text: String, imageVector: ImageVector, onIconClick: () -> Unit) {
    // rememberVectorPainter keeps the same Painter across recompositions while the ImageVector is
    // unchanged.
    ColumnHeader(text = text, icon = rememberVectorPainter(image = imageVector), onIconClick = onIconClick)
}

/**
 * Shows a network failure message with a tap-to-retry hint.
 * Tapping anywhere on the row calls [onClick].
 */
@Composable
fun ErrorRow(onClick: () -> Unit) {
    val textColor = colorResource(id = R.color.light_gray)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(10.dp)
    ) {
        // The icon is decorative, so it has no content description; the text below carries the
        // message.
        Image(
            painter = painterResource(id = R.drawable.ic_cloud_small_error_screen),
            colorFilter = ColorFilter.tint(textColor),
            contentDescription = null
        )
        Text(text = stringResource(id = R.string.network_failure_string), color = textColor)
        Text(
            text = stringResource(id = R.string.tap_to_retry),
            color = colorResource(id = com.solmero.utils.ui.R.color.links_color)
        )
    }
}

@Preview
@Composable
private fun ErrorRowPreview() {
    ErrorRow(onClick = { })
}

@Preview
@Composable
private fun NoIconHeaderPreview() {
    ColumnHeader(text = "Header No Icon", icon = null, onIconClick = { })
}

@Preview
@Composable
private fun ThemedHeaderPreview() {
    // Header colors applied on top of the current theme's colors
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            surface = colorResource(id = R.color.header_background),
            onSurface = colorResource(id = R.color.tt_header_text_color)
        ),
        content = {
            ColumnHeader(
                text = "Header With Icon And Theme",
                imageVector = Icons.Rounded.ExpandMore,
                onIconClick = { }
            )
        }
    )
}

/**
 * The header row with an icon before the text as well; a null [extraStartIcon] shows none.
 */
@Composable
fun ColumnHeader(text: String, extraStartIcon: Painter?, icon: Painter? = null, onIconClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.background(color = MaterialTheme.colors.surface)) {
        extraStartIcon?.let {
            Icon(painter = it, contentDescription = null, tint = MaterialTheme.colors.onSurface, modifier = Modifier.padding(start = 10.dp))
        }
        ColumnHeader(text = text, icon = icon, onIconClick = onIconClick)
    }
}

/**
 * A full-width header row with bold text and an optional clickable icon on the right.
 *
 * @param text the bold text to be displayed in the header
 * @param icon an optional Painter to be displayed to the right of the text
 * @param onIconClick a click handler for the optional icon
 */
@Composable
fun ColumnHeader(text: String, icon: Painter?, onIconClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(color = MaterialTheme.colors.surface)
            .fillMaxWidth()
    ) {

        // weight(1f) gives the text all width the icon does not use, which keeps the icon pinned
        // to the right edge. Without it the icon would sit right after the text.
        Text(
            color = MaterialTheme.colors.onSurface,
            text = text,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .weight(1f)
                .padding(10.dp)
        )

        // With a null icon no IconButton is added, so the text fills the whole row.
        icon?.let {
            IconButton(onClick = onIconClick) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}
