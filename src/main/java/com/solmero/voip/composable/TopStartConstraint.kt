/*
 * A stateless constraint lambda that links an element's top and start to the parent's top and
 * start edges.
 */
package com.solmero.voip.composable

import androidx.constraintlayout.compose.ConstrainScope

internal class TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainTopStart(scope)
    }

    fun constrainTopStart(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

    }

    companion object {
        /**
         * This single shared instance lets each remember call return an equivalent constraint
         * without allocating a new one.
         */
        val instance = TopStartConstraint()
    }
}
