/*
 * Provides the app's default list item colors as an extension on ListItemDefaults, and each color
 * can be overridden by argument.
 */
package com.solmero.utils.ui.composable

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.solmero.utils.ui.R

object ListViewComposables {

    /**
     * Only the container, supporting text and leading icon colors are set; every other slot keeps
     * its ListItemDefaults.colors default.
     */
    @Composable
    fun ListItemDefaults.tcColors(
        containerColor: Color = colorResource(R.color.neutral_100),
        supportingTextColor: Color = colorResource(R.color.neutral_800),
        leadingIconColor: Color = Color.Unspecified,
    ): ListItemColors = colors(
        containerColor = containerColor,
        leadingIconColor = leadingIconColor,
        supportingColor = supportingTextColor,
    )
}
