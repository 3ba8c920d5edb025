/*
 * Flips the shared boolean state and marks the inline constraint set as dirty, so the constraints
 * count as changed.
 */
package com.solmero.profile.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class UpNextRoleCardToggleAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
