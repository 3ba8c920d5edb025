package com.solmero.utils.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter backed by a list to which pages of items are appended with [addAll]
 */
abstract class PagedListAdapter<T, VH : RecyclerView.ViewHolder>(internal val isCardBasedUi: Boolean) :
    RecyclerView.Adapter<VH>() {

    /**
     * Subclasses mutate this list, while list exposes the same object as a read-only List.
     */
    internal val mutableList = ArrayList<T>()
    val list: List<T> = mutableList

    /**
     * An arbitrary object passed through to [notifyItemChanged] when the last item changes its visibility in the list.
     * The corners of the list item may be updated, because the visibility of the divider may be changed.
     * @see {@link AdapterUtils}
     */
    val cardCornersChanged = Any() // for identification purposes, implementation is irrelevant

    /**
     * Appends [items] to the list and notifies the adapter of the inserted range.
     */
    fun addAll(items: List<T>) {
        // Remove card corners for the last item of the list so that divider is not visible on the
        // last item only in case new items are added to the list.
        if (isCardBasedUi) {
            // This runs even when items is empty, so the last item is still refreshed.
            if (list.isNotEmpty()) {
                notifyItemChanged(list.lastIndex, cardCornersChanged)
            }
        }

        // The start index must be read before appending. E.g. 10 existing plus 5 new notifies
        // positions 10 to 14.
        val currentListSize = list.size
        mutableList.addAll(items)
        notifyItemRangeInserted(currentListSize, items.size)
    }

    fun clear() {
        val oldSize = list.size
        // An empty list sends no notification. oldSize is captured first because clear drops the
        // size.
        if (oldSize > 0) {
            mutableList.clear()
            notifyItemRangeRemoved(0, oldSize)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract override fun getItemViewType(position: Int): Int
}
