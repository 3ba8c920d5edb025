/*
 * Snapshots the constraints the layout scope has built so far. The first snapshot is stored in two
 * shared states, and each later one goes to a channel.
 */
package com.solmero.profile.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val state0: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        // The cloned container is wrapped so that later edits to the scope do not change the
        // snapshot.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (state0.value != null && state1.value != null) {
            // This is a non-suspending send, so it never blocks; if the channel does not accept
            // the set, it is not sent.
            channel.trySend(constraintSet)
        } else {
            state0.value = constraintSet
            // Both states now hold the same instance, so the next call takes the channel branch.
            state1.value = state0.value
        }
    }
}
