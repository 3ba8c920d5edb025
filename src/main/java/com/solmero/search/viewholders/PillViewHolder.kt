/*
 * Shows one chosen recipient as a pill in a RecyclerView and reports taps to the adapter's
 * listener by participant id. bind must run before any tap, because the click handler reads the
 * participant that bind stores. The listener decides for each participant whether the remove
 * button shows and whether the pill reacts to taps.
 */
package com.solmero.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.SelectRecipientPillBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.search.adapter.SelectRecipientAdapter
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant

class PillViewHolder(view: View, private val listener: SelectRecipientAdapter.Listener) : RecyclerView.ViewHolder(view) {
    private val binding = SelectRecipientPillBinding.bind(view)

    private lateinit var participant: Participant

    init {
        view.setOnClickListener { handleClick(this, it) }
    }

    private fun handleClick(holder: PillViewHolder, view: View) {
        holder.listener.onPillClick(holder.participant.id)
    }

    fun bind(participant: Participant) {
        this.participant = participant
        binding.pillAvatar.setParticipantAvatar(participant, true)
        val shouldAllowRemoval = listener.allowRemoval(participant)
        binding.removeButton.visibility = if (shouldAllowRemoval) View.VISIBLE else View.GONE
        // A disabled item view still takes the touch but does not fire its click listener, so
        // onPillClick is only called for pills the listener lets the user remove.
        itemView.isEnabled = shouldAllowRemoval

        var displayName = participant.displayName
        (participant as? User)?.userPatientMetadata?.let {
            displayName = PatientUtils.getDisplayNameWithRelationString(itemView.context, displayName, it.relationName, it.isPatientContact)
        }

        binding.pillDisplayName.text = displayName
    }
}
