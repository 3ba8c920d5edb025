/*
 * Renders the support section with the update log status hidden and every click handler empty, so
 * it shows layout without acting.
 */
package com.solmero.settings.composables

import androidx.compose.runtime.Composable

@Composable
fun supportSectionContent() {
    SettingsComposables.SupportSection(
        hideUpdateLogStatus = true,
        onContactUsClick = { },
        onCopyEmailClicked = { },
        onDebugLogsClick = { },
        onHelpCenterClick = { },
        onTermsClick = { },
        onUpdateLogClick = { }
    )
}
