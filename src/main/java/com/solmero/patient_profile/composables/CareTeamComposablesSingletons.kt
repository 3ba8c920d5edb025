/*
 * Holds two icon-drawing composable lambdas as properties of a single object, so each is created
 * once and every caller receives the same instance. Both draw a rounded Material icon tinted with
 * the primary_500 color and labelled with a localized string for accessibility.
 */
package com.solmero.patient_profile.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.ChatBubble
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.solmero.utils.ui.R

/**
 * Stable lambda implementations for Compose to avoid unnecessary recompositions.
 */
object CareTeamComposablesSingletons {
    /**
     * Arguments are positional: the third is the modifier and the fourth is the tint color.
     */
    val callIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Rounded.Call,
            contentDescription = stringResource(R.string.call),
            Modifier,
            colorResource(R.color.primary_500)
        )
    }

    /**
     * Same shape as the call icon, differing only in the glyph and the description string.
     */
    val chatBubbleIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Rounded.ChatBubble,
            contentDescription = stringResource(R.string.message),
            Modifier,
            colorResource(R.color.primary_500)
        )
    }
}
