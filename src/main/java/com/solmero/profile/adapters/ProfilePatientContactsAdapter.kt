/*
 * Shows a single patient-contacts card in a RecyclerView, present only while show is true. Setting
 * show inserts or removes the card at position 0. Setting patientContacts rebinds the card only
 * while it is shown; while hidden, the new list is kept and read at the next bind. The call and
 * message callbacks are handed to each view holder created.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewProfilePatientContactsCardBinding
import com.solmero.profile.view_holders.ProfilePatientContactsViewHolder
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant

class ProfilePatientContactsAdapter(
    private val onCallClick: (
        anchor: View,
        role: Participant,
    ) -> Unit,
    private val onSendMessageClick: (
        role: Participant,
    ) -> Unit,
) : RecyclerView.Adapter<ProfilePatientContactsViewHolder>() {

    var patientContacts: List<User> = emptyList()
        set(value) {
            // Lists compare by content, so assigning an equal list posts no change.
            if (field != value) {
                field = value
                if (show) {
                    notifyItemChanged(0)
                }
            }
        }

    var show: Boolean = false
        set(value) {
            val oldValue = field
            if (oldValue != value) {
                field = value
                // show moves only between false and true, so each change adds or removes exactly
                // one item, matching getItemCount moving between 0 and 1.
                if (!oldValue && value) {
                    notifyItemInserted(0)
                } else if (oldValue && !value) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    override fun onBindViewHolder(
        holder: ProfilePatientContactsViewHolder,
        position: Int,
    ) {
        holder.bind(patientContacts)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfilePatientContactsViewHolder {
        return ProfilePatientContactsViewHolder(
            ViewProfilePatientContactsCardBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            onCallClick,
            onSendMessageClick
        )
    }

    /**
     * The layout id serves as the view type, so it differs from cards that use other layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_profile_patient_contacts_card
    }
}
