/*
 * Constraint block that places an item 10dp after a given reference's end, centred vertically in
 * the parent. The card uses it to set the name beside the avatar.
 */
package com.solmero.profile.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceEndAnchor(
    private val reference: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(reference.end, 10.dp)
        }
    }
}
