/*
 * Provides a reusable composable lambda that draws the overflow menu icon, tinted with an app
 * color resource.
 */
package com.solmero.viewcomponents.inflaters

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solmero.R

val moreVertIconLambda = @Composable {
    drawMoreVertIcon()
}

@Composable
private fun drawMoreVertIcon() {
    // With no content description, accessibility services do not announce the icon.
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = null,
        tint = colorResource(id = R.color.tc_clover_3)
    )
}
