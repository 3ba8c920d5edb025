/*
 * Holds an optional single header row, present only while header is non-empty. Setting header or
 * showButton emits only the notification the row's transition needs, and clicks go to the listener
 * given at construction.
 */
package com.solmero.voip.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.voip.details.viewholder.VoipDetailsHeaderViewHolder

class VoipDetailsHeaderAdapter(private val clickListener: View.OnClickListener) : RecyclerView.Adapter<VoipDetailsHeaderViewHolder>() {

    var header: String? = null
        set(value) {
            if (field != value) {
                val oldValue = field
                field = value
                // Null and empty both count as no row. Text to other text changes row 0, no text
                // to text inserts it, and text to no text removes it; null to empty notifies
                // nothing.
                if (!oldValue.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    notifyItemChanged(0)
                } else if (oldValue.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    notifyItemInserted(0)
                } else if (!oldValue.isNullOrEmpty() && value.isNullOrEmpty()) {
                    notifyItemRemoved(0)
                }
            }
        }

    var showButton: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (!header.isNullOrEmpty()) {
                    notifyItemChanged(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (header.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: VoipDetailsHeaderViewHolder, position: Int) {
        // A row exists only while header is non-empty, so header is non-null whenever this runs.
        holder.onBind(header!!, showButton, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoipDetailsHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return VoipDetailsHeaderViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_voip_details_header
    }
}
