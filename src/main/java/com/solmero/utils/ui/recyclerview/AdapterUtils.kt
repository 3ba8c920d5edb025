package com.solmero.utils.ui.recyclerview

object AdapterUtils {
    /**
     * Returns the the index position of the visible item above or below the given [index] that
     * should be updated after removing or adding a visible item from a list
     *
     * @param listSize size of the list
     * @param index index position of the current visible item
     * @return the index of the visible item which should be refreshed or -1 if no item should be refreshed
     */
    fun getIndexToUpdateCorners(listSize: Int, index: Int): Int = when {
        // Only the first or last position has a neighbour to refresh. E.g. size 5: index 4 gives
        // 3, index 0 gives 1, index 2 gives -1.
        listSize <= 1 -> -1
        index == listSize - 1 -> index - 1
        index == 0 -> index + 1
        else -> -1
    }
}
