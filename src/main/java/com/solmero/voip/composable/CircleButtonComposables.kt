package com.solmero.voip.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R

/**
 * The button's colour follows isSelected, but the icon and label never change. Callers pass their
 * own colour resource IDs to override the default and selected colours.
 */
@Composable
fun CircleButton(
    @StringRes labelResourceId: Int?,
    @DrawableRes iconResourceId: Int,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    @ColorRes defaultColorRes: Int = R.color.voip_video_shadow_color,
    @ColorRes selectedColorRes: Int = R.color.tc_clover_3,
    onClick: () -> Unit
) {
    // Stacks the circle above its optional caption and centres both horizontally within the
    // column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the size resource sets the circle's diameter and the
        // padding adds spacing outside it. Zero elevation and zero content padding stop the
        // default button insets from pushing the 24dp icon off-centre.
        Button(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.circle_button_common_spacing))
                .size(dimensionResource(id = R.dimen.default_circle_button_bg_size)),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    if (isSelected) {
                        // For example, with isSelected true and no overrides, the circle is filled
                        // with tc_clover_3.
                        selectedColorRes
                    } else {
                        // With isSelected false, the circle is filled with voip_video_shadow_color
                        // unless the caller overrides it.
                        defaultColorRes
                    }
                ),
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp
            ),
            contentPadding = PaddingValues(all = 0.dp),
            onClick = onClick
        ) {
            // The icon is always tinted white from the utils.ui resources, whatever container
            // colour is shown. Its null contentDescription leaves the caption to describe the
            // button.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = iconResourceId),
                contentDescription = null,
                tint = colorResource(id = com.solmero.utils.ui.R.color.white),
            )
        }
        // A null labelResourceId leaves the column holding only the circle, so the button takes up
        // less height.
        labelResourceId?.also { labelResId ->
            Text(
                text = stringResource(id = labelResId),
                color = colorResource(id = com.solmero.utils.ui.R.color.neutral_1000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}
