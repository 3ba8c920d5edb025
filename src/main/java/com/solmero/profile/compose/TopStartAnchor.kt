/*
 * Constraint block that pins an item to its parent's top-start corner. The private constructor
 * leaves the shared instance as the only one.
 */
package com.solmero.profile.compose

import androidx.constraintlayout.compose.ConstrainScope

class TopStartAnchor : (ConstrainScope) -> Unit {

    private constructor()

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }

    companion object {
        val instance = TopStartAnchor()
    }
}
