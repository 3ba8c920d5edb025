/*
 * Renders RefreshDataComposables.Content in its Loading and Fail states, with an empty click
 * handler in each, so only the drawn state differs.
 */
package com.solmero.settings.composables

import androidx.compose.runtime.Composable
import com.solmero.utils.ui.flows.LoadState

@Composable
private fun loadingContent() {
    RefreshDataComposables.Content(
        state = LoadState.Loading,
        onRetryClick = { },
    )
}

@Composable
private fun failContent() {
    // The Fail state wraps a fixed Exception with the message "Error".
    RefreshDataComposables.Content(
        state = LoadState.Fail(Exception("Error")),
        onRetryClick = { },
    )
}
