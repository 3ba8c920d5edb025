/*
 * Shows search results as participant rows during a call, reusing the participant detail layout
 * and holder. Results are only appended or cleared. Each bind resolves the user id to show, then
 * reports the bound position to the BindListener.
 */
package com.solmero.voip.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.voip.details.viewholder.VoipDetailsViewHolder
import com.solmero.voip.states.TwilioVideoPresenter

class VoipSearchAdapter(val presenter: TwilioVideoPresenter, private val bindListener: BindListener): RecyclerView.Adapter<VoipDetailsViewHolder>() {

    private val searchResults = ArrayList<SearchResult>()

    fun addSearchResults(results: List<SearchResult>) {
        // New results go after the current ones, and the inserted range starts at the old size.
        val start = searchResults.size
        searchResults.addAll(results)
        notifyItemRangeInserted(start, results.size)
    }

    fun clear() {
        val size = searchResults.size
        if (size > 0) {
            searchResults.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    override fun onBindViewHolder(holder: VoipDetailsViewHolder, position: Int) {
        val searchResult = searchResults[position]
        // For a role, the first role owner other than the current user is used, falling back to the
        // role token when there is none.
        val userId = if (searchResult.entity.isRole) {
            // For example, owners [current user, X] give X's id, while owners holding only the
            // current user fall back to the token.
            searchResult.entity.roleOwners?.firstOrNull { it.id != presenter.currentUserId }?.id ?: searchResult.entity.token
        } else {
            searchResult.entity.token
        }
        holder.bindSearch(presenter, searchResult, userId)
        // Let the listener know that this position was bound
        bindListener.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoipDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return VoipDetailsViewHolder(view)
    }

    /**
     * Same layout id as the participant list, used directly as the view type for inflation.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_voip_participant_detail
    }
}
