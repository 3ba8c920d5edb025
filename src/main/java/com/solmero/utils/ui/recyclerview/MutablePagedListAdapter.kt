package com.solmero.utils.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class MutablePagedListAdapter<T, VH : RecyclerView.ViewHolder>(isCardBasedUi: Boolean) : PagedListAdapter<T, VH>(isCardBasedUi) {

    /**
     * Add a single item
     */
    // TODO Not optimal to add a list with one item. Create an add function which takes a single item to avoid this.
    fun add(item: T) = addAll(listOf(item))

    /**
     * Remove a single item
     */
    fun remove(item: T): Int {
        // indexOf uses T's equals and finds the first match, so only one of several equal items is
        // removed.
        val itemIndex = mutableList.indexOf(item)

        // Computed from the size before removal. An index of -1 yields -1, so nothing is
        // refreshed.
        val updateCornersIndex = AdapterUtils.getIndexToUpdateCorners(mutableList.size, itemIndex)

        if(isCardBasedUi && updateCornersIndex >= 0) {
            notifyItemChanged(updateCornersIndex, cardCornersChanged)
        }

        // Index may be -1 if the item is not in the list
        if (itemIndex >= 0) {
            mutableList.removeAt(itemIndex)
            notifyItemRemoved(itemIndex)
        }

        return itemIndex
    }

    /**
     * Update a single item
     */
    fun update(item: T): Int {
        // An item equal to the given one is found and replaced by the new instance.
        val itemIndex = mutableList.indexOf(item)

        // Index may be -1 if the item is not in the list
        if (itemIndex >= 0) {
            mutableList[itemIndex] = item
            notifyItemChanged(itemIndex)
        }

        return itemIndex
    }
}
