/*
 * Constraint block that links top and bottom to the parent and start to its start, which centres
 * the item vertically at the leading edge. It is shared through one instance.
 */
package com.solmero.profile.compose

import androidx.constraintlayout.compose.ConstrainScope

class FullHeightStartAnchor : (ConstrainScope) -> Unit {

    private constructor()

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }

    companion object {
        val instance = FullHeightStartAnchor()
    }
}
