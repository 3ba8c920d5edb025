/*
 * Builds the ConstraintSet that lays out an inbox row in a Compose ConstraintLayout. An avatar
 * sits at the start, with a column of four left sections and a column of three right sections
 * beside it, a full-width pill along the bottom and a divider on the bottom edge.
 * defineConstraints creates a reference for each layout id and groups the two columns into
 * vertical chains, then hands each element to a small helper that sets its links. Both chains end
 * at the pill's top, so the pill's height decides how much vertical room the text columns get.
 */
package com.solmero.inbox.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalChainScope

object InboxRowConstraintsComposables {

    // Layout ids of the row's sections
    const val TOP_LEFT = "topLeft"
    /**
     * Each id is matched against a child's layoutId, so the strings must stay unique and equal to
     * the ids the row content uses.
     */
    const val MIDDLE_LEFT_1 = "middleLeft1"
    const val MIDDLE_LEFT_2 = "middleLeft2"
    const val BOTTOM_LEFT = "bottomLeft"
    const val AVATAR = "avatar"
    const val TOP_RIGHT = "topRight"
    const val MIDDLE_RIGHT = "middleRight"
    const val BOTTOM_RIGHT = "bottomRight"
    const val PATIENT_PILL = "patientPill"
    const val DIVIDER = "divider"

    /**
     * Provides the [ConstraintSet] for positioning of row elements.
     */
    fun inboxRowConstraints(): ConstraintSet {
        return ConstraintSet {
            // The ConstraintSet builder's receiver is passed on, so every reference and constraint
            // is created inside this one set.
            defineConstraints(this)
        }
    }

    private fun defineConstraints(constraintSet: ConstraintSetScope) {
        with(constraintSet) {
            val avatar = createRefFor(AVATAR)
            val topLeft = createRefFor(TOP_LEFT)
            val middleLeft1 = createRefFor(MIDDLE_LEFT_1)
            val middleLeft2 = createRefFor(MIDDLE_LEFT_2)
            val bottomLeft = createRefFor(BOTTOM_LEFT)
            val topRight = createRefFor(TOP_RIGHT)
            val middleRight = createRefFor(MIDDLE_RIGHT)
            val bottomRight = createRefFor(BOTTOM_RIGHT)
            val patientPill = createRefFor(PATIENT_PILL)
            val divider = createRefFor(DIVIDER)
            // One value serves both as the outer inset from the row edges and as the gap between
            // the avatar and the text columns.
            val rowMargin: Dp = 12.dp

            // Because the avatar links to both the top and the bottom, it is centered vertically
            // within the row height minus 12dp at each end.
            constrain(avatar) { constrainAvatar(rowMargin, this) }

            // Packed keeps the four left sections touching each other and centers the group as a
            // block between the chain's top and bottom anchors.
            val verticalChainLeft =
                createVerticalChain(
                    topLeft,
                    middleLeft1,
                    middleLeft2,
                    bottomLeft,
                    chainStyle = ChainStyle.Packed
                )
            // SpreadInside puts topRight at the chain's top and bottomRight at its bottom, with
            // middleRight placed in the space between them.
            val verticalChainRight =
                createVerticalChain(
                    topRight,
                    middleRight,
                    bottomRight,
                    chainStyle = ChainStyle.SpreadInside
                )

            // Both chains are anchored the same way, from 12dp below the parent top down to the
            // pill's top, so the two columns share one vertical span.
            constrain(verticalChainLeft) { constrainLeftChain(rowMargin, patientPill, this) }
            constrain(verticalChainRight) {
                constrainRightChain(
                    rowMargin,
                    patientPill,
                    this
                )
            }

            // The right sections get only end links, because their vertical position already comes
            // from verticalChainRight.
            constrain(topRight) { constrainTopRight(rowMargin, this) }
            constrain(middleRight) { constrainMiddleRight(rowMargin, this) }
            constrain(bottomRight) { constrainBottomRight(rowMargin, this) }

            // topLeft ends at topRight's start, so a wider topRight leaves less width for topLeft.
            constrain(topLeft) {
                constrainTopLeft(
                    avatar,
                    rowMargin,
                    topRight,
                    this
                )
            }
            // Both middle-left sections end at middleRight, because the right column has no fourth
            // section to pair with middleLeft2.
            constrain(middleLeft1) {
                constrainMiddleLeft1(
                    avatar,
                    rowMargin,
                    middleRight,
                    this
                )
            }
            constrain(middleLeft2) {
                constrainMiddleLeft2(
                    avatar,
                    rowMargin,
                    middleRight,
                    this
                )
            }
            constrain(bottomLeft) {
                constrainBottomLeft(
                    avatar,
                    rowMargin,
                    bottomRight,
                    this
                )
            }
            // The pill is pinned to the bottom, and its top is the end point of both chains.
            constrain(patientPill) { constrainPatientPill(avatar, rowMargin, this) }
            constrain(divider) { constrainDivider(avatar, rowMargin, this) }
        }
    }

    /**
     * The avatar has no end link. Its width comes from its own content, and the text sections then
     * start 12dp after it.
     */
    private fun constrainAvatar(rowMargin: Dp, it: ConstrainScope) = with(it) {
        start.linkTo(parent.start, rowMargin)
        top.linkTo(parent.top, rowMargin)
        bottom.linkTo(parent.bottom, rowMargin)
    }

    private fun constrainLeftChain(
        rowMargin: Dp,
        patientPill: ConstrainedLayoutReference,
        it: VerticalChainScope
    ) = with(it) {
        top.linkTo(parent.top, rowMargin)
        bottom.linkTo(patientPill.top)
    }

    private fun constrainPatientPill(
        avatar: ConstrainedLayoutReference,
        rowMargin: Dp,
        it: ConstrainScope
    ) = with(it) {
        start.linkTo(avatar.end, rowMargin)
        end.linkTo(parent.end, rowMargin)
        bottom.linkTo(parent.bottom, rowMargin)
        // The pill's width fills the space between its two anchors. For example, in a 360dp row
        // with a 40dp avatar it is 360 − 12 − 40 − 12 − 12 = 284dp.
        width = Dimension.fillToConstraints
    }

    private fun constrainDivider(
        avatar: ConstrainedLayoutReference,
        margin: Dp,
        it: ConstrainScope,
    ) = with(it) {
        // The divider starts at the text column but sits flush with the parent's end and bottom,
        // with no margin on those sides.
        start.linkTo(avatar.end, margin)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }

    private fun constrainRightChain(
        rowMargin: Dp,
        patientPill: ConstrainedLayoutReference,
        it: VerticalChainScope
    ) = with(it) {
        top.linkTo(parent.top, rowMargin)
        bottom.linkTo(patientPill.top)
    }

    private fun constrainTopRight(rowMargin: Dp, it: ConstrainScope) = with(it) {
        // The right sections have no start link, so they are sized by their own content and push
        // the left sections' end edges inward.
        end.linkTo(parent.end, rowMargin)
    }

    private fun constrainMiddleRight(rowMargin: Dp, it: ConstrainScope) = with(it) {
        end.linkTo(parent.end, rowMargin)
    }

    private fun constrainBottomRight(rowMargin: Dp, it: ConstrainScope) = with(it) {
        end.linkTo(parent.end, rowMargin)
    }

    private fun constrainTopLeft(
        avatar: ConstrainedLayoutReference,
        rowMargin: Dp,
        topRight: ConstrainedLayoutReference,
        it: ConstrainScope
    ) = with(it) {
        start.linkTo(avatar.end, rowMargin)
        end.linkTo(topRight.start)
        // fillToConstraints makes topLeft exactly as wide as the space from 12dp after the
        // avatar's end to topRight's start.
        width = Dimension.fillToConstraints
    }

    private fun constrainMiddleLeft1(
        avatar: ConstrainedLayoutReference,
        rowMargin: Dp,
        middleRight: ConstrainedLayoutReference,
        it: ConstrainScope
    ) = with(it) {
        start.linkTo(avatar.end, rowMargin)
        end.linkTo(middleRight.start)
        width = Dimension.fillToConstraints
    }

    private fun constrainMiddleLeft2(
        avatar: ConstrainedLayoutReference,
        rowMargin: Dp,
        middleRight: ConstrainedLayoutReference,
        it: ConstrainScope
    ) = with(it) {
        start.linkTo(avatar.end, rowMargin)
        end.linkTo(middleRight.start)
        // This is the same horizontal rule as middleLeft1. The two differ only in their position
        // within the left chain.
        width = Dimension.fillToConstraints
    }

    private fun constrainBottomLeft(
        avatar: ConstrainedLayoutReference,
        rowMargin: Dp,
        bottomRight: ConstrainedLayoutReference,
        it: ConstrainScope
    ) = with(it) {
        start.linkTo(avatar.end, rowMargin)
        // bottomLeft pairs with bottomRight, which sits at the foot of the spread-inside right
        // chain.
        end.linkTo(bottomRight.start)
        width = Dimension.fillToConstraints
    }
}
