/*
 * Shows a team search result as a card row: bindContent fills the name, first tag, member count,
 * saved icon and button label and attaches listeners that capture the current result. bindPosition
 * rounds the card corners and toggles the divider based on the row's place in its group.
 */
package com.solmero.inbox.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.ViewInboxTeamRowBinding
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R

class InboxTeamViewHolder(
        view: View,
        val activateTeam: (SearchResult) -> Unit,
        val openProfile: (SearchResult) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = ViewInboxTeamRowBinding.bind(view)

    /**
     * Read once per holder and reused for every bindPosition call.
     */
    private val cornerRadius: Float = itemView.resources.getDimension(R.dimen.radius_card)

    fun bindContent(searchResult: SearchResult, isSaved: Boolean) {
        binding.avatarView.setAvatar(searchResult)

        binding.displayName.text = searchResult.entity.displayName
        binding.tagName.visibility = if (searchResult.entity.teamTags.isEmpty()) View.GONE else View.VISIBLE
        // Only the first tag is shown; an empty tag list hides the view and clears the text.
        binding.tagName.text = searchResult.entity.teamTags.firstOrNull()?.name ?: ""

        val peopleCount = searchResult.entity.numMembers

        binding.membersCount.text =
                itemView.resources.getQuantityString(com.solmero.R.plurals.plural_members, peopleCount, peopleCount)

        // The label reads "message" only when the team has a non-empty associated group token and
        // RoleUtils finds one of its members to be the user's participant in the result's
        // organization; otherwise it reads "activate". Both labels call activateTeam.
        binding.activateButton.setText(
                if (!searchResult.entity.associatedGroupToken.isNullOrEmpty() &&
                        searchResult.entity.memberSet.any { RoleUtils.isMyParticipant(it, searchResult.organizationId) }) {
                    com.solmero.R.string.message
                } else {
                    com.solmero.R.string.activate
                }
        )

        binding.activateButton.setOnClickListener { activateTeam(searchResult) }
        itemView.setOnClickListener { openProfile(searchResult) }
        binding.savedIcon.visibility = if (isSaved) View.VISIBLE else View.GONE
    }

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
        // INVISIBLE on the bottom row hides the divider but keeps its space, so row heights stay
        // equal.
        binding.divider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }
}
