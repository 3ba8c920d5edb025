/*
 * Holds contact search results for the recipient search list. Batches are appended and cleared
 * with range notifications that match the changed rows. Each row is bound with the current
 * searchText, and updateSelectedParticipant rebinds the rows whose contact matches an id.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.search.ContactLookup

/**
 * Adapter designed for displaying a list of contacts in recipients search results
 */
class ContactsAdapter(private val listener: EntryRowListener) :
    RecyclerView.Adapter<EntryRowViewHolder>() {
    private val entities: MutableList<TCEntity> = ArrayList()
    var searchText: String? = null // keeps track of user input, passed to each bound row

    fun isEmpty(): Boolean {
        return entities.isEmpty()
    }

    /**
     * New entities go after the existing rows. For example, with 3 entries and a batch of 2,
     * positions 3 and 4 are reported as inserted. An empty batch sends no notification.
     */
    fun addEntities(entity: List<TCEntity>) {
        if (entity.isEmpty()) {
            return
        }
        val startPosition = entities.size

        entities.addAll(entity)
        notifyItemRangeInserted(startPosition, entity.size)
    }

    /**
     * searchText is reset even when the list is already empty. The removal is reported only if
     * there were rows.
     */
    fun clear() {
        searchText = null

        val removeCount = entities.size

        if (removeCount <= 0) return

        entities.clear()
        notifyItemRangeRemoved(0, removeCount)
    }

    /**
     * Each entity is cast to ContactLookup, so the list must hold only that type. A row is
     * refreshed when the id is among its emails or phones, and more than one row can match.
     */
    fun updateSelectedParticipant(id: String) {
        entities.forEachIndexed { index, entity ->
            val lookup = entity as ContactLookup
            val containsId = lookup.emails.contains(id) ||
                    lookup.phones.contains(id)

            if (containsId) {
                notifyItemChanged(index)
            }
        }
    }

    @VisibleForTesting
    fun getItem(position: Int): TCEntity? = entities.getOrNull(position)

    override fun getItemViewType(position: Int): Int = R.layout.view_search_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryRowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return EntryRowViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: EntryRowViewHolder, position: Int) {
        val entity = entities[position]
        holder.bind(entity, searchText)
    }

    override fun getItemCount(): Int {
        return entities.size
    }
}
