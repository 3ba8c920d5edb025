/*
 * Keeps an appendable list of users shown as related-contact rows, each inflated from the layout
 * id returned as the view type. Pages are appended with addEntries, the list is emptied with
 * clear, and notifyRelationChanged rebinds the rows for one user id.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.User

class RelatedContactsAdapter(
    private val entryRowListener: EntryRowListener
) : RecyclerView.Adapter<RelatedContactViewHolder>() {

    private val relations = ArrayList<User>()

    /**
     * Appends after the existing rows; e.g. with 3 rows, adding 2 notifies an insert of 2 at
     * position 3.
     */
    fun addEntries(results: List<User>) {
        val numberInserted = results.size
        val insertPosition = relations.size
        relations.addAll(results)
        notifyItemRangeInserted(insertPosition, numberInserted)
    }

    fun clear() {
        val numberOfItems = relations.size
        if (numberOfItems > 0) {
            relations.clear()
            notifyItemRangeRemoved(0, numberOfItems)
        }
    }

    override fun getItemCount() = relations.size

    fun notifyRelationChanged(id: String) {
        val itemCount = relations.size
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                // Every row with a matching id is refreshed, so duplicates all rebind; an unknown
                // id changes nothing.
                if (relations[i].id == id) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RelatedContactViewHolder, position: Int) {
        val relation = relations[position]
        holder.onBind(relation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RelatedContactViewHolder(view, entryRowListener)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_relation_search_row
    }
}
