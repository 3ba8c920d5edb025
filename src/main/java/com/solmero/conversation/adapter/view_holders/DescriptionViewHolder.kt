/*
 * Fills a details card with a header and linkified body text taken from a roster entry. A user
 * shows its status and a group shows its description. The header string is picked by the entry's
 * concrete type.
 */
package com.solmero.conversation.adapter.view_holders

import android.text.util.Linkify
import android.view.View
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewDescriptionCardBinding
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User

class DescriptionViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewDescriptionCardBinding.bind(itemView)

    fun bind(rosterEntry: RosterEntry) {
        when (rosterEntry) {
            is User -> {
                binding.descriptionHeader.setText(R.string.text_contact_status)
                binding.descriptionText.setText(rosterEntry.status)
            }
            is Group -> {
                binding.descriptionHeader.setText(R.string.create_room_description_text)
                binding.descriptionText.setText(rosterEntry.description)
            }
        }

        // Runs after either branch, so links are added to whichever text was just set. An entry
        // that is neither a User nor a Group keeps its previous text, which is linkified again.
        LinkifyCompat.addLinks(binding.descriptionText, Linkify.ALL)
    }
}
