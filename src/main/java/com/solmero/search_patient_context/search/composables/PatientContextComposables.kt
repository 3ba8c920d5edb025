/*
 * Shows a one-row error banner saying patient information failed to load, with a retry button
 * whose click goes straight to the caller's callback. PatientContextLoadError keeps no state. It
 * reads its colors and strings from resources each time it composes, so the caller decides when
 * the banner appears and what a retry does.
 */
package com.solmero.search_patient_context.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PriorityHigh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.utils.ui.R

object PatientContextComposables {
    @Composable
    fun PatientContextLoadError(
        onRetryClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same error color tints the icon and fills the button, so changing this one
            // resource recolors both.
            val errorColor = colorResource(R.color.error_500)

            // With a null contentDescription, accessibility services skip the icon, and the two
            // text lines carry the message.
            Icon(
                imageVector = Icons.Rounded.PriorityHigh,
                contentDescription = null,
                tint = errorColor,
            )

            // weight(1f) gives the text column all the width left after the icon and button are
            // measured, so long messages wrap instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(com.solmero.search_patient_context.R.string.patient_loading_error),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
                Text(
                    text = stringResource(com.solmero.search_patient_context.R.string.please_load_the_patient_information),
                    fontSize = 12.sp
                )
            }
            // The retry label is defined on its own and passed as the button's content, in the
            // same error palette as the rest of the row.
            val loadErrorContent: @Composable RowScope.() -> Unit = {
                Text(
                    text = stringResource(R.string.try_again),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // White content on the error-colored fill keeps the label readable. onRetryClick is
            // passed through unchanged, so every tap calls it with nothing here to debounce or
            // disable repeats.
            Button(
                onClick = onRetryClick,
                colors = ButtonDefaults.buttonColors(containerColor = errorColor, contentColor = Color.White),
                content = loadErrorContent
            )
        }
    }
}
