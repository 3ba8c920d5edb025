/*
 * Flips the boolean state, then marks the inline constraint set as known dirty. Both happen on
 * every call.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintToggleAction(private val toggled: MutableState<Boolean>, private val dsl: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        toggled.value = !toggled.value
        dsl.setKnownDirty(true)
    }
}
