/*
 * A constraint lambda that aligns an element's bottom and end edges with those of a given
 * reference, which overlays the badge on the avatar's bottom-end corner.
 */
package com.solmero.voip.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceBottomEndConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainBottomEnd(scope)
    }

    fun constrainBottomEnd(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(reference.bottom)
            end.linkTo(reference.end)
        }

    }
}
