/*
 * Places the measured children by having the measurer lay out the placeables that measurement
 * recorded.
 */
package com.solmero.profile.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class UpNextRoleCardPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: MutableMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // Uses the map filled during measurement, so measure must run first.
            scope.performLayout(measurables, placeables)
        }
    }
}
