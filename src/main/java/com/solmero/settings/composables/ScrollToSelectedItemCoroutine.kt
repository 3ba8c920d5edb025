/*
 * Scrolls a looping picker list to the selected value and records the list and the scroll index in
 * shared state before the scroll itself.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private suspend fun scrollToSelectedItem(
    items: List<Int>,
    selectedValue: Int,
    listState: LazyListState,
    itemsState: MutableState<List<Int>>,
    selectedIndexState: MutableIntState
) {
    // Start near the middle of a virtually endless list, one item before the selected value
    val indexToScroll = items.indexOf(selectedValue) - 1 + 1073741823 / items.size * items.size
    itemsState.value = items
    // Multiplying back by items.size makes the offset a whole number of list lengths; with three
    // items, 1073741823 / 3 * 3 stays 1073741823.
    selectedIndexState.intValue = indexToScroll
    listState.scrollToItem(indexToScroll)
}
