/*
 * Flips the expanded flag and marks the constraint set as known dirty, so the next layout pass
 * accounts for the change.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class VoipCallInfoToggleDirty(
    private val expanded: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        constraintSet.setKnownDirty(true)
    }
}
