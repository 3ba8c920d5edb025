/*
 * Adapts a paged list of DistList entries to RecyclerView rows. Every row is inflated from one
 * layout and filled by a single shared binder. Each row is then flagged as first or last, and its
 * position is passed to the load-more listener.
 */
package com.solmero.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.adapters.binders.GroupsAndBroadcastViewBinder
import com.solmero.inbox.groups.InboxGroupsAdapter
import com.solmero.ttandroid.DistList
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.utils.ui.recyclerview.PagedListAdapter

/**
 * Broadcasts Adapter
 * Handles binding the different views of the broadcasts
 */
class BroadcastsAdapter(val listener: InboxAdapterUtils.ItemClickListener, private val loadMoreListener: BindListener) :
    PagedListAdapter<DistList, InboxGroupsAdapter.GroupAndBroadcastViewHolder>(true) {

    private val binder = GroupsAndBroadcastViewBinder()
    /**
     * Binding runs in a fixed order: fill the row's content, set its edge flags, then report the
     * position so the listener can decide whether to load more.
     */
    override fun onBindViewHolder(h: InboxGroupsAdapter.GroupAndBroadcastViewHolder, position: Int) {
        h.handleBindingBroadcasts(list[position], binder)
        // With a one-item list, position 0 is both first and last, so both flags are true.
        h.bindPosition(position == 0, position == list.lastIndex)
        loadMoreListener.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxGroupsAdapter.GroupAndBroadcastViewHolder {
        // viewType is the layout resource id that getItemViewType returns, so it is inflated as
        // is.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return InboxGroupsAdapter.GroupAndBroadcastViewHolder(view, listener)
    }

    /**
     * Every position returns the same layout id, so all rows share one view type and one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int = R.layout.view_inbox_group_row
}
