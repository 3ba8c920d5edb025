/*
 * Snapshots the layout scope's container object into a RawConstraintSet. When either state is
 * still null, both states take that same snapshot at once. After that, snapshots go only to the
 * channel, for a consumer to apply.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(val scope: ConstraintLayoutScope, private val layoutSetState: MutableState<RawConstraintSet?>, private val appliedSetState: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        val result = RawConstraintSet(scope.containerObject.clone())
        if (layoutSetState.value == null || appliedSetState.value == null) {
            layoutSetState.value = result
            appliedSetState.value = layoutSetState.value
        } else {
            // trySend does not suspend. If the channel cannot take the value, this snapshot is
            // dropped.
            channel.trySend(result)
        }
    }
}
