/*
 * Meets Compose's DisposableEffectResult contract with an empty dispose, so leaving composition
 * triggers no cleanup.
 */
package com.solmero.settings.composables

import androidx.compose.runtime.DisposableEffectResult

/** Disposal result of the quick message item's effect; nothing to release. */
internal class QuickMessageItemDisposable : DisposableEffectResult {
    override fun dispose() {}
}
