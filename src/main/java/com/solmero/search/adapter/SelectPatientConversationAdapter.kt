/*
 * Lists Group conversations in existing_patient_conversation_item rows and passes the same
 * Listener to every view holder to report taps. Groups are only ever appended, through
 * addRosterEntries, which refreshes the whole list.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.Group

class SelectPatientConversationAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<SelectPatientConversationViewHolder>() {

    private val conversations = mutableListOf<Group>()

    fun addRosterEntries(result: List<Group>) {
        conversations.addAll(result)
        notifyDataSetChanged()
    }

    override fun getItemCount() = conversations.size

    override fun onBindViewHolder(viewHolder: SelectPatientConversationViewHolder, position: Int) {
        viewHolder.bind(conversations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPatientConversationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.existing_patient_conversation_item, parent, false)
        return SelectPatientConversationViewHolder(view, listener)
    }

    interface Listener {
        fun onGroupSelected(group : Group)
    }
}
