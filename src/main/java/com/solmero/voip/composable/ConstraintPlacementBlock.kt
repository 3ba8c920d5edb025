/*
 * Runs the measurer's layout pass as a placement lambda. It needs the placeables map that the
 * measure pass filled for the same measurables.
 */
package com.solmero.voip.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementBlock(private val measurer: Measurer2, private val measurables: List<Measurable>, private val placeables: Map<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(measurer) { scope.performLayout(measurables, placeables) }
}
