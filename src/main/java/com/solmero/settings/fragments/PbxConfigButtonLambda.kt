/*
 * Composable row content that shows the fixed label "PBX Config" for a button.
 */
package com.solmero.settings.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val pbxConfigButtonLambda: @Composable RowScope.() -> Unit = {
  Text("PBX Config")
}
