package com.solmero.utils.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list scrolled to the top when items are inserted, changed or moved at the top
 * while the list is already at its top
 */
class StickyTopScrollBehavior {

    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Starts true so inserts before any scrolling keep the list at the top. unbind resets it.
     */
    var isAtTopOfList: Boolean = true

    /**
     * Binds the scroller to a [recyclerView] and its [adapter]
     */
    fun bind(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Detaches the listeners from any earlier list and adapter, so one instance tracks only
        // one pair.
        unbind()

        this.recyclerView = recyclerView
        this.adapter = adapter

        recyclerView.addOnScrollListener(scrollListener)
        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    fun unbind() {
        recyclerView?.removeOnScrollListener(scrollListener)
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        recyclerView = null
        adapter = null
        isAtTopOfList = true
    }

    /**
     * Updates [isAtTopOfList] on every scroll state change; it is only true once scrolling
     * has finished at the top of the list
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // False while dragging or settling. It is true only when idle and unable to scroll
            // further up.
            isAtTopOfList = newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)
        }
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // A full data change resets the flag only when the adapter is empty; otherwise the
            // last known state stays.
            recyclerView?.takeIf { it.adapter?.itemCount == 0 }?.apply {
                isAtTopOfList = true
            }
        }

        override fun onItemRangeChanged(position: Int, itemCount: Int, payload: Any?) {
            // Only a change starting at position 0 scrolls back to the top; changes further down
            // leave the scroll alone.
            if (isAtTopOfList && position == 0) {
                recyclerView?.scrollToPosition(0)
            }
        }

        override fun onItemRangeInserted(position: Int, itemCount: Int) {
            // The item will be placed at the top so the container is scrolled to the top as well.
            if (isAtTopOfList && position == 0) {
                recyclerView?.scrollToPosition(0)
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Scroll the moved item to the top if we were already at the list's top
            if (isAtTopOfList && toPosition == 0) {
                recyclerView?.scrollToPosition(0)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // Removals never scroll. Emptying the list marks it as at the top.
            recyclerView?.takeIf { it.adapter?.itemCount == 0 }?.apply {
                isAtTopOfList = true
            }

        }
    }
}
