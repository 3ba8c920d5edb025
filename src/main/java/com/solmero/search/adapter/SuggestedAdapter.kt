/*
 * Lists suggested participants, drawing each row with SuggestedMemberViewHolder, which reads its
 * selected marker from the listener at bind time. updateSelectedParticipant redraws one row after
 * that selection changes.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.recyclerview.MutablePagedListAdapter

class SuggestedAdapter(private val listener: EntryRowListener) :
    MutablePagedListAdapter<Participant, SuggestedMemberViewHolder>(false) {

    override fun onBindViewHolder(holder: SuggestedMemberViewHolder, position: Int) {
        val participant = list[position]
        holder.bind(participant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedMemberViewHolder {
        val viewHolderView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return SuggestedMemberViewHolder(viewHolderView, listener)
    }

    /**
     * The single view type is a layout id, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_search_suggest_item
    }

    /**
     * Finds the first row with this id; an id that is not in the list triggers no redraw.
     */
    fun updateSelectedParticipant(updatedParticipant: String) {
        val updatedPosition = list.indexOfFirst { it.id == updatedParticipant }
        if (updatedPosition >= 0) {
            notifyItemChanged(updatedPosition)
        }
    }
}
