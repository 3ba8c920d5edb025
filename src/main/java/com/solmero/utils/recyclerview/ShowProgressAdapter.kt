/*
 * Adapter with at most one row: a progress bar shown while showProgress is true and nothing
 * otherwise. The setter changes the count and sends the matching insert or remove at position 0,
 * keeping the count and notifications in step.
 */
package com.solmero.utils.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R

class ShowProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (showProgress) {
            1
        } else {
            0
        }
    }

    var showProgress: Boolean = false
        set(value) {
            // Setting the same value again is ignored, so no duplicate insert or remove reaches
            // the RecyclerView.
            if (field != value) {
                field = value
                if (value) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_progress_bar
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
