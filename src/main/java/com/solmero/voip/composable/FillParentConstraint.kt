/*
 * Links all four edges to the matching parent edges, without margins, so the element spans its
 * parent.
 */
package com.solmero.voip.composable

import androidx.constraintlayout.compose.ConstrainScope

internal class FillParentConstraint : (ConstrainScope) -> Unit {
    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val instance = FillParentConstraint()
    }

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
