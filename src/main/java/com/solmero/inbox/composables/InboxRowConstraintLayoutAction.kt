/*
 * A no-argument callback that offers its one fixed ConstraintSet to the channel via trySend,
 * without suspending.
 */
package com.solmero.inbox.composables

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class InboxRowConstraintLayoutAction(
    private val channel: Channel<ConstraintSet>,
    private val set: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        channel.trySend(set)
    }
}
