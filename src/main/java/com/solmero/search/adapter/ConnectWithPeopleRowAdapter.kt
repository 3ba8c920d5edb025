/*
 * Shows one optional "connect with people" row, and the show flag controls whether it appears.
 * Setting the flag reports an insert or a removal at position 0 to RecyclerView, and getItemCount
 * follows the same flag. The bound row sends its clicks to the listener.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R

internal class ConnectWithPeopleRowAdapter(
    val listener: ConnectWithPeopleViewListener
) : RecyclerView.Adapter<ConnectWithPeopleViewHolder>() {

    interface ConnectWithPeopleViewListener {
        fun onSyncContactsClick()
        fun onCloseClick()
    }

    /**
     * The layout id is also the view type, so onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_connect_with_people_row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectWithPeopleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ConnectWithPeopleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConnectWithPeopleViewHolder, position: Int) {
        holder.onBind(listener)
    }

    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    var show: Boolean = false
        set(value) {
            // The old value is compared before the field is assigned, so only a real change is
            // reported. For example, false to true reports an insert at 0, and true to true
            // reports nothing. The field is set before notifying, so the item count already
            // matches.
            val needToSet = field != value
            field = value

            if (needToSet) {
                if (field) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }
}
