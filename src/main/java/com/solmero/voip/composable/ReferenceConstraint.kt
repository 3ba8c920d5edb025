/*
 * Links all four edges to the same edges of the given reference, without margins. The element
 * therefore sits exactly over that reference's bounds.
 */
package com.solmero.voip.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        scope.bottom.linkTo(reference.bottom)
        scope.top.linkTo(reference.top)
    }
}
