/*
 * Gives a lifecycle resume/pause effect a cleanup result that does nothing when the lifecycle
 * pauses or the composable is disposed.
 */
package com.solmero.voiceassist.settings

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PauseOrDisposeEffectResult(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // NO-OP
    }
}
