/*
 * A card hosting a nested list of patient contacts. Each holder creates one PatientContactsAdapter
 * from the call and message callbacks and attaches it once in init, so bind only swaps the data.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewProfilePatientContactsCardBinding
import com.solmero.profile.adapters.PatientContactsAdapter
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant

class ProfilePatientContactsViewHolder(
    private val binding: ViewProfilePatientContactsCardBinding,
    onCallClick: (View, Participant) -> Unit,
    onSendMessageClick: (Participant) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = PatientContactsAdapter(onCallClick, onSendMessageClick)

    init {
        binding.recyclerView.adapter = adapter
    }

    fun bind(patientContacts: List<User>) {
        adapter.setPatientContacts(patientContacts)
        // Checked after the data is set, so the "none" text appears whenever the adapter ends up
        // with zero items, for example for an empty list.
        binding.noneText.visibility = if (adapter.itemCount == 0)
            View.VISIBLE else View.GONE
    }
}
