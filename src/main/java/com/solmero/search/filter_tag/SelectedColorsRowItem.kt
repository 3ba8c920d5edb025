/*
 * Draws one input chip for the color at a row index, and clicking the chip removes that color
 * through onRemove. The chip's label and leading icon come from ColorChipLabel and
 * ColorChipLeadingIcon, built for the same color, and its trailing icon is a shared lambda. The
 * click handler is remembered in the composition and rebuilt only when onRemove or the color
 * instance changes, so recompositions reuse one RemoveColorClick.
 */
package com.solmero.search.filter_tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.InputChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.solmero.network.model.response.tag.TagColor

/** Item content of the selected colors row: one removable chip per selected color. */
class SelectedColorsRowItem(
    @JvmField val colors: List<*>,
    @JvmField val onRemove: (TagColor) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty folds in whether the scope and the index differ from the previous composition,
        // unless changed already carries that information for them.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When nothing relevant changed, shouldExecute returns false and the body is skipped
        // through skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // The cast throws if the list holds anything other than a TagColor at this index, and
            // an out-of-range index throws as well.
            val color = colors[index] as TagColor
            composer.startReplaceGroup(-1041845026)
            val modifier = Modifier.testTag("com.solmero:id/closeView")
            val remove = onRemove
            // Using or instead of || means both comparisons always run, so the composer checks and
            // stores both values on every pass.
            val invalid = composer.changed(remove) or composer.changedInstance(color)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = RemoveColorClick(remove, color)
                composer.updateRememberedValue(onClick)
            }
            val click = onClick as () -> Unit
            // The chip is a composable call, so it runs through a composable lambda invoked with this composer.
            val chip: @Composable () -> Unit = {
                InputChip(
                    selected = false,
                    onClick = click,
                    label = rememberComposableLambda(-1452916718, true, ColorChipLabel(color)) as @Composable () -> Unit,
                    modifier = modifier,
                    leadingIcon = rememberComposableLambda(733785621, true, ColorChipLeadingIcon(color)) as @Composable () -> Unit,
                    trailingIcon = `ComposableSingletons$FilterTagsActivityKt`.`lambda$759931415$search` as @Composable () -> Unit
                )
            }
            (chip as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
