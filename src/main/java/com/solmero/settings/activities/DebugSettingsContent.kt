/*
 * Passes the binding's inflate method to AndroidViewBinding, which builds the debug settings views
 * inside the Compose tree.
 */
package com.solmero.settings.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.solmero.databinding.ActivityDebugSettingsBinding

/**
 * [AndroidViewBinding] wrapper that hosts the XML debug settings layout.
 */
@Composable
fun DebugSettingsContent() {
    AndroidViewBinding(ActivityDebugSettingsBinding::inflate)
}
