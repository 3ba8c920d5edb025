/*
 * Carries snackbar text, duration, optional action label and dismiss flag as Material3
 * SnackbarVisuals, plus a container color every caller must supply.
 */
package com.solmero.composables

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

data class TCSnackbarVisuals(
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val containerColor: Color,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals
