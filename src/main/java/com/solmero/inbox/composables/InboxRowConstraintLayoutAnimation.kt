/*
 * Consumes ConstraintSet requests from a channel and animates between two alternating set slots.
 * Each new set goes into the slot not on screen, the animatable runs to that slot's end, then the
 * state flips and the optional callback runs.
 */
package com.solmero.inbox.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class InboxRowConstraintLayoutAnimation(
    private val channel: Channel<ConstraintSet>,
    private val animationState: MutableIntState,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val animationSpec: AnimationSpec<Float>,
    private val onFinished: (() -> Unit)?,
    private val firstSet: MutableState<ConstraintSet>,
    private val secondSet: MutableState<ConstraintSet>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (received in channel) {
            var set = received
            // Takes at most one extra queued set, so a quick second request replaces the first and
            // the first is never animated to.
            val next = channel.tryReceive().getOrNull()
            if (next != null) {
                set = next
            }

            // State 1 means firstSet is the one shown, at progress 0; any other value means
            // secondSet is shown, at progress 1.
            val current = when (animationState.intValue) {
                1 -> firstSet.value
                else -> secondSet.value
            }

            // A set equal to the one shown causes no animation and no callback.
            if (set != current) {

                when (animationState.intValue) {
                    1 -> secondSet.value = set
                    else -> firstSet.value = set
                }
                // Example: with state 1, the new set lands in secondSet, progress runs to 1.0, and
                // the state then flips to 0.
                animatable.animateTo(
                    targetValue = animationState.intValue.toFloat(),
                    animationSpec = animationSpec
                )
                animationState.intValue = if (animationState.intValue == 1) 0 else 1
                onFinished?.invoke()
            }
        }
    }

}
