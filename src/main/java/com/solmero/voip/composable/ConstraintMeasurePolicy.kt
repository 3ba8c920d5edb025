/*
 * Measure policy that hands measuring to a Measurer2 built from the inline constraint set. It
 * returns a layout sized by the measurer's result. Placement happens later through
 * ConstraintPlacementBlock, which shares the same measurer, measurables and filled placeables map.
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

class ConstraintMeasurePolicy(private val beforeState: MutableState<*>, private val measurer: Measurer2, private val dsl: ConstraintSetForInlineDsl, private val flags: Int, private val afterState: MutableState<*>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Empty before measuring. performMeasure fills it, and the same map object goes to the
        // placement block.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measure pass to their changes.
        beforeState.value

        // flags are passed through unchanged. The returned size sets the layout's width and
        // height.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            placeables,
            flags
        )
        // This state is read only after measuring has finished.
        afterState.value

        // Placement is deferred to the block, which runs after this measure pass returns.
        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintPlacementBlock(
                measurer = measurer,
                measurables = measurables,
                placeables = placeables
            )
        )
    }
}
