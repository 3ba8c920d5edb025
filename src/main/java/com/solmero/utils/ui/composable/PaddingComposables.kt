/*
 * Adds two PaddingValues together, edge by edge.
 */
package com.solmero.utils.ui.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

object PaddingComposables {

    @Composable
    operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
        // Start and end are resolved against the current layout direction before adding, so in
        // right-to-left layouts start still sums with start, e.g. start 8dp plus start 4dp gives
        // 12dp.
        val ld = LocalLayoutDirection.current
        return PaddingValues(
            start = this.calculateStartPadding(ld) + other.calculateStartPadding(ld),
            top = this.calculateTopPadding() + other.calculateTopPadding(),
            end = this.calculateEndPadding(ld) + other.calculateEndPadding(ld),
            bottom = this.calculateBottomPadding() + other.calculateBottomPadding()
        )
    }
}
