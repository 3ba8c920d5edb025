/*
 * Reusable composable pieces for a patient-context load error: a retry label for a row-scoped
 * button slot, an error view whose retry action does nothing, and a Surface that wraps that view.
 */
package com.solmero.search_patient_context.search.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solmero.utils.ui.R

// Shared composable lambdas used by PatientContextComposables.
internal object `ComposableSingletons$PatientContextComposablesKt` {

    // Label of the retry button.
    internal val `lambda$746302174`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }

    // Load error content with a no-op retry action.
    internal val `lambda$2024325756`: @Composable () -> Unit = {
        PatientContextComposables.PatientContextLoadError({})
    }

    /**
     * Puts the no-op error view on a Surface, so it draws on the Surface's default background and
     * content color.
     */
    internal val `lambda$41749623`: @Composable () -> Unit = {
        Surface(content = `lambda$2024325756`)
    }
}
