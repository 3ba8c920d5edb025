/*
 * Shows at most one status row holding the current searching text, and no row when that text is
 * null or empty.
 */
package com.solmero.search.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.search.adapter.SearchStatusViewHolder

class SearchStatusAdapter : RecyclerView.Adapter<SearchStatusViewHolder>() {
    var searchingText: String? = null
        set(text) {
            if (field != text) {
                val prev = field
                field = text
                // Emptiness before and after picks the notice: text to text changes row 0, empty
                // to text inserts it, and text to empty removes it. Null to "" notifies nothing,
                // since the count stays 0.
                val wasNullOrEmpty = prev.isNullOrEmpty()
                val isNullOrEmpty = text.isNullOrEmpty()
                when {
                    !wasNullOrEmpty && !isNullOrEmpty -> notifyItemChanged(0)
                    wasNullOrEmpty && !isNullOrEmpty -> notifyItemInserted(0)
                    !wasNullOrEmpty && isNullOrEmpty -> notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int = if (!searchingText.isNullOrEmpty()) 1 else 0

    override fun getItemViewType(position: Int) = R.layout.view_search_status_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchStatusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return SearchStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchStatusViewHolder, position: Int) {
        // A row exists only while the text is non-empty, so `!!` holds here.
        holder.onBind(searchingText!!)
    }
}
