/*
 * Binds one row of a profile's member list. bind fills the content from the participant and makes
 * a tap on the avatar launch that participant's profile, recorded as launched from TEAM.
 * bindPosition separately shapes the row's corners and divider from its place in the list, so a
 * reused holder needs both calls.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ViewProfileMemberRowBinding
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.TTDrawableUtils.setCorners
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.bindOrHideIfEmpty
import com.solmero.views.AvatarView

/**
 * Shows an avatar with its indicator, the display name and, for users, the title.
 */
class ProfileMemberViewHolder(private val binding: ViewProfileMemberRowBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The card corner radius, read once in pixels from the UI module's resources.
     */
    val radius = itemView.resources.getDimension(R.dimen.radius_card)

    fun bind(participant: Participant) {
        binding.avatarView.apply {
            setParticipantAvatar(participant)
            AvatarView.bindIndicator(this, participant)
            addLaunchProfileOnClickListener(participant, ProfileLaunched.From.TEAM)
        }

        // Worked out from the signed-in account's user id together with the participant; a null
        // result leaves the name empty.
        val displayName: String? = TTUtilsForStrings.convertUserDisplayName(
            itemView.context,
            TT.getInstance().accountManager.userId,
            participant
        )
        binding.displayName.text = displayName

        //Show title if user is user type
        if (participant is User) {
            binding.details.bindOrHideIfEmpty(participant.title)
        } else {
            // Non-User participants always hide the details line, which also clears a title left
            // behind by a recycled holder.
            binding.details.visibility = View.GONE
        }
    }

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        // Applied to the row's own background, so the shape follows the last position passed in,
        // not the participant.
        setCorners(binding.root.background, radius, isTop, isBottom)
        //Hide divider line for last item
        binding.divider.visibility = if (isBottom) View.GONE else View.VISIBLE
    }
}
