/*
 * Measures and places the constraint layout's children by delegating both passes to Measurer2 with
 * the inline constraint set. beforeState and afterState are only read here, which subscribes
 * measurement to them, so writes made during composition trigger a new measure. The placeables map
 * links the two passes: performMeasure fills it and performLayout places from it.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class VoipCallInfoMeasurePolicy(
    private val beforeState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val afterState: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        // The LinkedHashMap keeps measurables in insertion order. It is filled during measurement
        // and consumed in the placement block below.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        beforeState.value
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )

        afterState.value
        // The layout takes the size the measurer solved for, and placement reuses the same
        // measurables and placeables.
        return layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
