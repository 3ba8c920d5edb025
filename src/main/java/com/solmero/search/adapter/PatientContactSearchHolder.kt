/*
 * Binds one patient contact row and reports clicks on it. bind stores the contact and its patient
 * so the click handler, registered once in init, sends the data of the row's latest binding to the
 * listener.
 */
package com.solmero.search.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.SearchResult

class PatientContactSearchHolder(
    itemView: View,
    private val listener: EntryRowListener
) : RecyclerView.ViewHolder(itemView) {
    private lateinit var contact: User
    private lateinit var patient: SearchResult

    init {
        itemView.setOnClickListener(this::onContactClicked)
    }

    fun bind(contact: User, patient: SearchResult) {
        this.contact = contact
        this.patient = patient
        val metaData = contact.userPatientMetadata
        // Missing metadata or a missing flag counts as not opted out; opted-out contacts show the
        // label and get the disabled name color.
        val isOptedOut = metaData?.smsOptedOut ?: false
        itemView.findViewById<TextView>(R.id.opted_out_label).visibility =
            if (isOptedOut) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.patient_contact_name).setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (isOptedOut) R.color.patient_opt_disabled_color else R.color.profile_item_subtitle_color
            )
        )
        // relationName may be null here, which leaves the relation text empty.
        itemView.findViewById<TextView>(R.id.patient_relation_name).text = metaData?.relationName
        itemView.findViewById<TextView>(R.id.patient_contact_name).text = contact.displayName
    }

    private fun onContactClicked(view: View) {
        // Reports the stored pair rather than anything read back from the views.
        listener.onPatientContactClicked(contact, patient)
    }
}
