/*
 * Shows a centered spinner filling the whole screen while content loads.
 */
package com.solmero.utils.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LoadingUIComposables {

    @Composable
    fun LoadingUI() {
        // safeDrawingPadding keeps the spinner clear of system bars and cutouts, so it centers in
        // the usable area rather than the raw screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
