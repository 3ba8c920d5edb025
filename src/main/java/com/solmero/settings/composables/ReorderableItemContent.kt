/*
 * Draws one row of a drag-reorderable quick message list. It looks up the pair at an index in
 * items, wraps it in a ReorderableItem keyed by the pair's first value, and renders it as a
 * QuickMessageItem whose shadow animates while dragged. Picking a message is tracked in Analytics
 * before onChange runs. Text edits and removals write to the shared changes list.
 */
package com.solmero.settings.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.solmero.analytics.Analytics
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/** Reorderable lazy list row for a quick status message. */
internal class ReorderableItemContent(
    private val items: List<Pair<Any, String>>,
    private val state: ReorderableLazyListState,
    private val onChange: (String) -> Unit,
    private val changes: SnapshotStateList<Pair<Any, String>>,
    private val isEnabled: Boolean
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {
        val item = items[index]
        // The drag state tracks this row by item.first, so keys must be unique across the list.
        lazyScope.ReorderableItem(state, item.first) { isDragging ->
            val elevation by animateDpAsState(
                targetValue = if (isDragging) 6.dp else 0.dp,
                label = "reorder"
            )
            QuickMessageItem(
                item = item.second,
                onChange = { value ->
                    Analytics.track(
                        "CCP Android | Admin + Settings | Settings - Unavailable Message Set",
                        mapOf("UnavailableMessageType" to "Saved")
                    )
                    onChange(value)
                },
                onTextUpdate = { newText ->
                    val i = changes.indexOfFirst { it.first == item.first }
                    if (i != -1) {
                        // Removes and re-inserts at the same index, changing only the text: for
                        // example, (k, "Busy") at i becomes (k, newText) at i. An unknown key
                        // leaves changes untouched.
                        changes.add(i, changes.removeAt(i).copy(second = newText))
                    }
                },
                isEnabled = isEnabled,
                onRemove = {
                    changes.removeAt(index)
                },
                modifier = Modifier.shadow(elevation = elevation)
            )
        }
    }
}
