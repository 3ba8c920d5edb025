/*
 * Constraint block that places an item 7dp below a given reference, with matching start edges. The
 * card uses it to stack the date under the name.
 */
package com.solmero.profile.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceAnchor(
    private val reference: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(reference.bottom, 7.dp)
            start.linkTo(reference.start)
        }
    }
}
