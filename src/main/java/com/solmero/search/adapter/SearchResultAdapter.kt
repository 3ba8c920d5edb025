/*
 * Keeps a growing list of search results and shows each one as either a patient row or a general
 * search row. The layout resource id doubles as the view type, so onCreateViewHolder inflates it
 * directly. add and clear change the list and send matching range notifications. setSearchText
 * stores a lowercased query that is handed to holders at bind time. Binding happens in the payload
 * overload: every bind is reported to bindListener, but a full bind runs only when there are no
 * payloads.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.ui.recyclerview.BindListener
import java.util.ArrayList
import java.util.Locale

class SearchResultAdapter(private val listener: EntryRowListener,
                          private val bindListener: BindListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var searchText: String? = null
    private val results: MutableList<SearchResult> = ArrayList()

    fun add(results: List<SearchResult>) {
        val size = this.results.size
        this.results.addAll(results)
        // The inserted range starts at the old size. With 3 existing and 2 new results, positions
        // 3 and 4 are notified.
        notifyItemRangeInserted(size, results.size)
    }

    fun isEmpty() = results.isEmpty()

    fun clear() {
        val previousSize = results.size
        results.clear()
        // The size is captured before clearing, since the count is 0 afterwards.
        notifyItemRangeRemoved(0, previousSize)
    }

    fun getItem(i: Int): SearchResult = results[i]

    override fun getItemCount() = results.size

    /**
     * A patient-messaging entity whose type is the distribution-list type still gets the general
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val result = results[position]
        return if (result.entity.isPatientMessaging &&
            "solmero:entity:distribution_list" != result.type)
                R.layout.view_patient_search_row
            else R.layout.view_search_row
    }

    fun setSearchText(searchText: String?) {
        // Lowercased with the default locale; passing null clears the query.
        this.searchText = searchText?.lowercase(Locale.getDefault())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindListener.onBind(position)
        if (payloads.isEmpty()) {
            val result = results[position]
            if (h is EntryRowViewHolder) {
                h.bind(result, searchText)
            } else if (result.entity.isPatientMessaging && h is PatientViewHolder) {
                h.bind(result, searchText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_search_row -> EntryRowViewHolder(view, listener)
            R.layout.view_patient_search_row -> PatientViewHolder(view, listener)
            else -> throw IllegalArgumentException("Unknown View type: $viewType")
        }
    }

    /**
     * Rebinds the first result whose entity id matches; nothing happens when no result matches.
     */
    fun updateSelectedParticipant(updatedParticipant: String) {
        val position = results.indexOfFirst {
            it.entity != null && it.entity.id == updatedParticipant }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

}
