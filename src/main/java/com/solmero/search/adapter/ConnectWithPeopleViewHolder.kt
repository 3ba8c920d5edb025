/*
 * Binds the connect-with-people row. The close button reports a close to the listener, and a tap
 * elsewhere on the row asks for a contact sync.
 */
package com.solmero.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewConnectWithPeopleRowBinding

internal class ConnectWithPeopleViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val binding = ViewConnectWithPeopleRowBinding.bind(view)
    /**
     * The click listeners are set again on every bind and replace the earlier ones.
     */
    fun onBind(listener: ConnectWithPeopleRowAdapter.ConnectWithPeopleViewListener) {
        binding.run {
            closeConnectWithPeople.setOnClickListener {
                listener.onCloseClick()
            }
            root.setOnClickListener {
                listener.onSyncContactsClick()
            }
        }
    }
}
