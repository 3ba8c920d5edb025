/*
 * Binds one related-contact row: name, relation line, opt-out label, selection mark and avatar.
 * Opt-out colors and label follow smsOptedOut, selection is read from the listener's
 * selectedRecipients by user id, and a row click reports the user through onPatientContactClicked
 * with no patient result.
 */
package com.solmero.search.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewRelationSearchRowBinding
import com.solmero.ttandroid.User

class RelatedContactViewHolder(
    val view: View,
    private val entryRowListener: EntryRowListener
) : RecyclerView.ViewHolder(view) {

    private val binding = ViewRelationSearchRowBinding.bind(view)

    private fun bindDisplayName(relation: User) {
        binding.patientDisplayName.text = relation.displayName
        val color =
            ContextCompat.getColor(
                view.context,
                if (relation.userPatientMetadata?.smsOptedOut == true) R.color.opted_out_display_name else com.solmero.utils.ui.R.color.new_title_gray
            )
        binding.patientDisplayName.setTextColor(color)
    }

    private fun bindRelationInfo(relation: User) {
        val color = ContextCompat.getColor(
            view.context,
            if (relation.userPatientMetadata?.smsOptedOut == true) R.color.opted_out_relation_info else com.solmero.utils.ui.R.color.new_title_gray
        )
        binding.relationInfoSubtext.setTextColor(color)
        binding.relationInfoSubtext.text =
            if (relation.userPatientMetadata?.isPatientContact == true) {
                relation.userPatientMetadata?.relationName
            } else {
                view.context.getString(R.string.end_to_end_encryption)
            }
    }

    private fun bindSelection(relation: User) {
        val isSelected = entryRowListener.selectedRecipients.containsKey(relation.id)
        // The tag records the shown selection state on the icon view, true only when the user id
        // is a key of selectedRecipients.
        binding.rightIconHolder.tag = isSelected
        if (isSelected) {
            binding.rightIconHolder.setImageResource(R.drawable.ic_relation_selected)
        } else {
            binding.rightIconHolder.setImageDrawable(null)
        }
    }

    fun onBind(relation: User) {
        binding.optedOutLabel.visibility =
            if (relation.userPatientMetadata?.smsOptedOut == true) View.VISIBLE else View.GONE
        bindDisplayName(relation)
        bindRelationInfo(relation)
        // The click listener is replaced on each bind, since a recycled view would otherwise
        // report the previously bound user.
        view.setOnClickListener { onRowClicked(relation) }
        bindSelection(relation)
        binding.patientAvatar.setAvatar(relation)
        binding.patientAvatar.addLaunchProfileOnClickListener(relation, entryRowListener.profileLaunchSource)
    }

    private fun onRowClicked(relation: User) {
        // Passes null as the patient since this holder has no search result to pass.
        entryRowListener.onPatientContactClicked(relation, null)
    }
}
