/*
 * Holds a composable rounded close icon, with no content description, kept as a reusable lambda.
 */
package com.solmero.settings.fragments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable

internal val settingsDebugCloseIconLambda: @Composable () -> Unit = {
  Icon(Icons.Rounded.Close, contentDescription = null)
}
