/*
 * Draws a three-dot typing indicator in which one dot at a time is highlighted, stepping from left
 * to right. IsTypingDots keeps one remembered int state that names the active dot. A
 * LaunchedEffect coroutine advances that state on timers. Each of the three Canvas cells reads the
 * state through drawDot, so every change repaints the dots. A value of -1 matches no index, so all
 * dots stay inactive during the pause between cycles.
 */
package com.solmero.sdk_common.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

object IsTypingDotsComposables {

    private fun drawDot(
        index: Int,
        activeColorIndexState: MutableIntState,
        activeColor: Color,
        inactiveColor: Color,
        scope: DrawScope
    ) {
        // No radius or center is given, so the circle fills its dotSize canvas, centered.
        scope.drawCircle(
            color = if (index == activeColorIndexState.intValue) activeColor else inactiveColor
        )
    }

    @Composable
    fun IsTypingDots(
        modifier: Modifier = Modifier,
        dotSize: Dp = 6.dp,
        activeColor: Color = MaterialTheme.colorScheme.primary,
        inactiveColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        stepDelayMillis: Long = 150L,
        cycleDelayMillis: Long = 400L
    ) {
        val activeColorIndex = remember { mutableIntStateOf(0) }

        // Keyed on Unit, the coroutine starts once when the indicator enters composition and is
        // cancelled when it leaves, so the endless loop stops with it.
        LaunchedEffect(Unit) {
            // Initial cycle, we want to go 0-2 and then reset to -1 to cycle
            activeColorIndex.intValue = 0
            delay(stepDelayMillis)
            activeColorIndex.intValue = 1
            delay(stepDelayMillis)
            activeColorIndex.intValue = 2
            delay(stepDelayMillis)
            // Here after we reset back to -1 to delay longer between cycles
            // Starts on 0
            while (true) {
                // With the default values, one loop pass lasts 400 + 3 × 150 = 850 ms.
                activeColorIndex.intValue = -1
                delay(cycleDelayMillis)
                activeColorIndex.intValue = 0
                delay(stepDelayMillis)
                activeColorIndex.intValue = 1
                delay(stepDelayMillis)
                activeColorIndex.intValue = 2
                delay(stepDelayMillis)
            }
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // 3 for the 3 dots
            for (i in 0 until 3) {
                // The state is read only inside the draw block, so each step repaints the dots
                // without recomposing the Row.
                Canvas(modifier = Modifier.size(dotSize)) {
                    drawDot(i, activeColorIndex, activeColor, inactiveColor, this)
                }
            }
        }
    }
}
