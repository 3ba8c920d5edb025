/*
 * Draws one selectable row of a bottom sheet: an optional tinted icon followed by a text label,
 * laid out left to right and vertically centred. The whole row is a single tap target that calls
 * the caller's onClick. Height, margins and colours come from the shared UI resource module, so
 * every row built this way matches in size and spacing.
 */
package com.solmero.voip.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.solmero.utils.ui.R

/**
 * The caller's modifier is applied first, so anything it adds wraps the fixed width, height and
 * click behaviour set inside.
 */
@Composable
fun BottomSheetRow(
    label: String,
    @DrawableRes iconResourceId: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after fillMaxWidth and height, so the touch area and ripple cover the full
    // row, not just the icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.bottom_sheet_select_item_height))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconResourceId is null no Image is emitted, and the label starts at its own left
        // margin only.
        iconResourceId?.also { icon ->
            Image(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.bottom_sheet_select_icon_left_margin))
                    .size(dimensionResource(id = R.dimen.material_icon_size)),
                painter = painterResource(id = icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.neutral_900))
            )
        }

        // The label uses the same neutral_900 colour as the icon tint, so both read as one item.
        Text(
            text = label,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.bottom_sheet_select_label_left_margin)),
            color = colorResource(id = R.color.neutral_900),
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        )
    }
}
