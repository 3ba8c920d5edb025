/*
 * Shows a full-width card in a Popup below a piece of anchoring content and animates it in and
 * out. The anchor's `computePopupOffset` modifier writes its bottom edge into a shared
 * `ComputedPopupOffset`. `FullWidthPopup` reads that state as the popup's vertical offset, so the
 * popup moves whenever the anchor is placed again. A `MutableTransitionState` decides both whether
 * the popup is composed and how it animates. Callers open the popup by setting its target to true,
 * and outside clicks or back presses set it to false.
 */
package com.solmero.inbox.composables

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.solmero.utils.ui.R
import kotlin.math.roundToInt

object FullWidthPopupComposables {
    /**
     * A full with popup composable that is rendered BELOW its parent content
     *
     * @param popupState A mutable transition state to allow for animating the popup
     * @param paddingValues The padding/insets to pad the popup's content
     * @param offset The y offset (see [computePopupOffset]) of the content that should be obscured by the popup (ie a full width top bar)
     * @param alignment The alignment to render the popup within its parent (ie Alignment.TopCenter)
     * @param onDismissRequest (optional) Executed when the user clicks outside the popup or presses the back button. This is not
     * called when the popup is dismissed programmatically.
     * @param content The content to render within the popup
     */
    @Composable
    fun FullWidthPopup(
        popupState: MutableTransitionState<Boolean>,
        paddingValues: PaddingValues,
        offset: ComputedPopupOffset,
        alignment: Alignment,
        onDismissRequest: (() -> Unit)? = null,
        content: LazyListScope.() -> Unit
    ) {
        // The popup stays composed while either state is true. On close the target becomes false
        // but the current state stays true until the exit animation finishes, so the animation can
        // play before the popup is removed.
        if (popupState.currentState || popupState.targetState) {
            // Focusable properties let outside clicks and back presses reach `onDismissRequest`.
            // That handler runs the caller's callback first, then starts the exit animation by
            // clearing the target rather than removing the popup at once.
            Popup(
                alignment = alignment,
                offset = IntOffset(0, offset.yOffset.intValue),
                onDismissRequest = {
                    onDismissRequest?.invoke()
                    popupState.targetState = false
                },
                properties = PopupProperties(focusable = true)
            ) {
                // Both animations below follow this one transition, so they start together
                // whenever `popupState.targetState` changes.
                val transition = rememberTransition(popupState, label = "Popup")

                // The card grows from 0.8 to full size over 200 ms on enter and shrinks back over
                // the same time on exit.
                val scale by transition.animateFloat(
                    transitionSpec = {
                        tween(
                            durationMillis = 200,
                        )
                    },
                    label = "scale"
                ) {
                    if (it) 1f else 0.8f
                }

                // Opacity finishes in 30 ms. On exit the card is already invisible while the 200
                // ms shrink is still running, so most of the shrink is never seen.
                val alfa by transition.animateFloat(
                    transitionSpec = {
                        tween(
                            durationMillis = 30,
                        )
                    },
                    label = "alpha"
                ) {
                    if (it) 1f else 0f
                }
                
                ElevatedCard(
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                            alpha = alfa
                        }
                        .padding(paddingValues)
                        .fillMaxWidth(),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = colorResource(id = R.color.neutral_100)
                    )
                ) {
                    // The caller's `LazyListScope` builder goes straight to the list. The
                    // safe-drawing insets are added inside the card, on top of the outer
                    // `paddingValues`.
                    LazyColumn(
                        modifier = Modifier.padding(WindowInsets.safeDrawing.asPaddingValues()),
                        content = content
                    )
                }
            }
        }
    }

    /**
     * A class that holds a value that represents the computed y offset from the top
     * of its parent (see [computePopupOffset])
     *
     * @property yOffset A mutable integer state that represents the y offset
     */
    class ComputedPopupOffset {
        /**
         * The offset starts at 0, so the popup sits at its alignment edge until the anchor is
         * placed. Because it is Compose state, the Popup recomposes when it changes.
         */
        var yOffset = mutableIntStateOf(0)
    }

    /**
     * A modifier that stores the bottom edge (y position in the parent plus height)
     * of the modified content in [computedPopupOffset]
     */
    fun Modifier.computePopupOffset(computedPopupOffset: ComputedPopupOffset): Modifier =
        onGloballyPositioned {
            // The position is relative to the anchor's parent layout, not the window. For example,
            // a y of 56.4 rounds to 56, and with a height of 120 the stored offset is 176.
            val y = it.positionInParent().y.roundToInt()
            val height = it.size.height

            // This runs on every global placement, so the stored offset tracks the anchor as it
            // moves or resizes.
            computedPopupOffset.yOffset.intValue = y + height
        }
}
