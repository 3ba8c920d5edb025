/*
 * Shows a list of line statuses in a RecyclerView: setStatuses replaces the adapter's own list,
 * and each row inflates one card layout whose holder fills in the text from a single status.
 */
package com.solmero.counterpath.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.counterpath.model.CounterPathStatus
import java.util.ArrayList

class CounterPathStatusAdapter : RecyclerView.Adapter<CounterPathStatusViewHolder>() {

    private val statuses = arrayListOf<CounterPathStatus>()

    override fun getItemCount(): Int = statuses.size

    /**
     * Copies the entries instead of keeping the caller's list, so later edits to that list only
     * appear after another call.
     */
    fun setStatuses(newStatuses: ArrayList<CounterPathStatus>) {
        statuses.clear()
        statuses.addAll(newStatuses)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: CounterPathStatusViewHolder, position: Int) {
        holder.bind(statuses[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CounterPathStatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return CounterPathStatusViewHolder(view)
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.pbx_line_card
    }
}
