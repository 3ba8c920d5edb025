/*
 * Shows a header as a single row that exists only while the header text is non-empty, so it can
 * sit in front of other adapters in a combined list. Setting header compares the old and new text
 * and sends the matching insert, change or remove notice for position 0, which keeps getItemCount
 * and RecyclerView in step.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewSearchHeaderRowBinding

class HeaderRowAdapter : RecyclerView.Adapter<HeaderRowViewHolder>() {

    var header: String? = null
        set(value) {
            if (field != value) {
                val oldHeader = field
                field = value
                val oldHeaderHasText = oldHeader.isNullOrEmpty().not()
                val newHeaderHasText = value.isNullOrEmpty().not()
                // Text to text only refreshes the row; null and empty count alike, so going from
                // "" to null sends nothing because the count stays 0.
                if (oldHeaderHasText && newHeaderHasText) {
                    notifyItemChanged(0)
                } else if (oldHeaderHasText.not() && newHeaderHasText) {
                    notifyItemInserted(0)
                } else if (oldHeaderHasText && newHeaderHasText.not()) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (header.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: HeaderRowViewHolder, position: Int) {
        // Only called while getItemCount is 1, which means header is non-empty here.
        holder.onBind(header!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewSearchHeaderRowBinding.inflate(inflater, parent, false)
        return HeaderRowViewHolder(binding)
    }

    override fun getItemViewType(position: Int) = R.layout.view_search_header_row
}
