/*
 * Supplies a ConstraintLayout constrain block, usable wherever a ConstrainScope lambda is
 * expected, that lines up a view's bottom-end corner with a reference.
 */
package com.solmero.voip.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the end and bottom of the constrained view to those of [reference].
 */
internal class ConstrainEndBottomToReference(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // No margins are given, so the edges coincide exactly.
            end.linkTo(reference.end)
            bottom.linkTo(reference.bottom)
        }
    }
}
