/*
 * Shows a single description row when a non-empty description is set, and no row otherwise. The
 * setter compares emptiness before and after a change to pick a change, insert or remove
 * notification matching getItemCount's 0 or 1.
 */
package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.inbox.adapters.holders.InboxDescriptionViewHolder

class InboxDescriptionAdapter() : RecyclerView.Adapter<InboxDescriptionViewHolder>() {

    var description: String? = null
        set(value) {
            if (field != value) {
                // This reads the old value because field is not yet assigned. For example, going
                // from null to "Hi" gives false then true, which inserts row 0.
                val hadDescription = !description.isNullOrEmpty()
                field = value
                val hasDescription = !field.isNullOrEmpty()
                if (hadDescription && hasDescription) {
                    notifyItemChanged(0)
                } else if (!hadDescription && hasDescription) {
                    notifyItemInserted(0)
                } else if (hadDescription && !hasDescription) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (!description.isNullOrEmpty()) {
            1
        } else 0
    }

    override fun onBindViewHolder(holder: InboxDescriptionViewHolder, position: Int) {
        // Binding only happens while getItemCount is 1, which requires a non-empty description.
        holder.onBind(description!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxDescriptionViewHolder {
        return InboxDescriptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int = R.layout.view_list_description
}
