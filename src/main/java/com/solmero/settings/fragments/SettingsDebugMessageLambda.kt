/*
 * Composable lambda that shows the settings_debug_message string resource as plain text.
 */
package com.solmero.settings.fragments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solmero.R

internal val settingsDebugMessageLambda: @Composable () -> Unit = {
  Text(stringResource(R.string.settings_debug_message))
}
