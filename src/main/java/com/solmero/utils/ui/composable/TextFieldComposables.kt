/*
 * Provides text field colors with every container and indicator set to transparent, so the field
 * draws no background fill or underline in any state.
 */
package com.solmero.utils.ui.composable

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TextFieldComposables {

    /**
     * Text, cursor and label colors are not passed here, so they keep their
     * TextFieldDefaults.colors defaults.
     */
    @Composable
    fun TextFieldDefaults.transparentColors(): TextFieldColors =
        colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        )
}
