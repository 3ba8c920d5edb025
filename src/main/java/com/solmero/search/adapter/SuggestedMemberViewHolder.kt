/*
 * Fills one suggestion row with a name, an avatar, an optional role tag, a presence indicator and
 * a selected marker, and reports taps to the EntryRowListener.
 */
package com.solmero.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewSearchSuggestItemBinding
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.views.AvatarView

class SuggestedMemberViewHolder(view: View, private val listener: EntryRowListener) :
    RecyclerView.ViewHolder(view) {

    val binding = ViewSearchSuggestItemBinding.bind(itemView)

    fun bind(participant: Participant) {
        // Reset on every bind, so a recycled row reports the participant it now shows.
        itemView.setOnClickListener { listener.onSuggestedMemberClicked(participant) }
        binding.suggestedParticipantDisplayName.text = participant.displayName
        when {
            // Participant type 0 is a user, anything else a role
            participant.participantType == Participant.TYPE_USER -> {
                // Expects user-type participants to be User instances, just as the else branch
                // expects Role; a mismatch makes the cast throw.
                binding.suggestedAvatarHolder.setAvatar(participant as User)
                binding.suggestedAvatarHolder.setMute(false)
                binding.suggestedParticipantTag.visibility = View.GONE
            }

            else -> {
                (participant as Role).let {
                    binding.suggestedAvatarHolder.setRoleAvatar(it.roleTag)

                    // A role with an empty tag shows no tag text, and the tag view is hidden so
                    // that it takes no space.
                    if (!it.roleTag.isEmpty()) {
                        binding.suggestedParticipantTag.text = it.roleTag.tagName
                        binding.suggestedParticipantTag.visibility = View.VISIBLE
                    } else {
                        binding.suggestedParticipantTag.visibility = View.GONE
                    }
                }
            }
        }
        AvatarView.bindIndicator(binding.suggestedAvatarHolder, participant)
        val participantSelected = listener.selectedRecipients.containsKey(participant.id)
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the
        // participant is in selectedRecipients.
        binding.suggestedMemberSelected.visibility =
            if (participantSelected) View.VISIBLE else View.INVISIBLE
    }
}
