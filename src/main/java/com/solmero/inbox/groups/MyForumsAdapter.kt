/*
 * Lists the user's forums using the same row layout and holder as the inbox groups list. Each bind
 * fills the row's content with the forum description turned on, then sets its corners and divider.
 * Because this list holds Group items directly, no cast is needed.
 */
package com.solmero.inbox.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solmero.R
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.adapters.binders.GroupsAndBroadcastViewBinder
import com.solmero.ttandroid.Group
import com.solmero.utils.ui.recyclerview.MutablePagedListAdapter

class MyForumsAdapter(val listener: InboxAdapterUtils.ItemClickListener) :
    MutablePagedListAdapter<Group, InboxGroupsAdapter.GroupAndBroadcastViewHolder>(true) {

    private val binder = GroupsAndBroadcastViewBinder()
    override fun getItemViewType(position: Int): Int = R.layout.view_inbox_group_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxGroupsAdapter.GroupAndBroadcastViewHolder {
        val rowLayout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return InboxGroupsAdapter.GroupAndBroadcastViewHolder(rowLayout, listener)
    }

    /**
     * There is no payload overload here, so every bind refills the content as well as the position
     * styling.
     */
    override fun onBindViewHolder(holder: InboxGroupsAdapter.GroupAndBroadcastViewHolder, position: Int) {
        holder.handleBindingGroups(list[position], binder, true)
        // lastIndex is size - 1, so in a one-row list position 0 is both top and bottom.
        holder.bindPosition(isTop = position == 0, isBottom = position == list.lastIndex)
    }
}
