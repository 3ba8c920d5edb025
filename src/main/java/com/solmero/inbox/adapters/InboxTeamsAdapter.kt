package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.inbox.adapters.holders.InboxTeamViewHolder
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.utils.ui.recyclerview.PagedListAdapter

class InboxTeamsAdapter(private val bindListener: BindListener,
                        val activateTeam: (SearchResult) -> Unit,
                        val openProfile: (SearchResult) -> Unit):
    PagedListAdapter<SearchResult, InboxTeamViewHolder>(true) {

    private val savedTeamIds = mutableSetOf<String>()

    fun isEmpty(): Boolean = list.isEmpty()

    fun setSavedTeamIds(teamIds: Set<String>) {
        savedTeamIds.clear()
        savedTeamIds.addAll(teamIds)
        notifyItemRangeChanged(0, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxTeamViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return InboxTeamViewHolder(itemView, activateTeam, openProfile)
    }

    override fun onBindViewHolder(holder: InboxTeamViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: InboxTeamViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val searchResult = list[position]
            holder.bindContent(searchResult, savedTeamIds.contains(searchResult.entity.id))
        }

        holder.bindPosition(position == 0, position == (list.size - 1))
        bindListener.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_inbox_team_row
    }
}
