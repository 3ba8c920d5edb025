/*
 * Supplies a ConstraintLayout constrain block that centers a view horizontally in its parent and
 * stacks it under a reference with a 12dp gap.
 */
package com.solmero.voip.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers the constrained view horizontally in its parent and places it 12dp below [reference].
 */
internal class ConstrainBelowReference(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The opposing start and end links to the parent balance each other, and that balance
            // is what centers the view.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(reference.bottom, margin = 12.dp)
        }
    }
}
