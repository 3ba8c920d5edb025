/*
 * Constrains an element to its parent's start and bottom edges with one margin on both.
 */
package com.solmero.voip.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class StartBottomConstraint(private val small: Boolean) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // 2 dp when small, otherwise 10 dp.
        val margin = if (small) 2f.dp else 10.dp
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = margin
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = margin
        )
    }
}
