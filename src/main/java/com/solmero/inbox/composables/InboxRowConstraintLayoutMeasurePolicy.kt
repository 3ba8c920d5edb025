/*
 * Measures and places a ConstraintLayout's children by handing them to Measurer2 with one fixed
 * ConstraintSet, then sizing the layout to the measured result.
 */
package com.solmero.inbox.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class InboxRowConstraintLayoutMeasurePolicy(
    private val state: MutableState<Any?>,
    private val measurer: Measurer2,
    private val set: ConstraintSet,
    private val index: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Filled by performMeasure with each child's placeable and read back by performLayout, so
        // both calls must share this same map.
        val measures = LinkedHashMap<Measurable, Placeable>()

        // Read so that measurement re-runs when the state changes
        state.value

        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            set,
            measurables,
            measures,
            index,
        )

        // The layout takes the width and height the measurer computed; placement runs later, in
        // the layout phase.
        return layout(measureResult.width, measureResult.height) {
            measurer.performLayout(this, measurables, measures)
        }
    }

}
