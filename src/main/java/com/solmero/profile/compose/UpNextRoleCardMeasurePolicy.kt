/*
 * Measures the constraint layout's children through the measurer, using the inline constraint set.
 * It reads both shared states so that their changes cause measurement again, and returns a layout
 * whose placement step reuses the placeables produced here.
 */
package com.solmero.profile.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class UpNextRoleCardMeasurePolicy(
    private val state0: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val layoutTick: Int,
    private val state1: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Keeps insertion order. The measurer fills this map, and the placement block reads the
        // same instance.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes.
        state0.value
        // The returned size comes straight from the measurer, and layoutTick is passed to it
        // unchanged.
        val size = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                dsl,
                measurables,
                placeables,
                layoutTick
            )
        }
        // The second state is read after measuring, which also subscribes this measurement to its
        // changes.
        state1.value
        return layout(size.width, size.height, placementBlock = UpNextRoleCardPlacement(
            measurer,
            measurables,
            placeables
        )
        )
    }
}
