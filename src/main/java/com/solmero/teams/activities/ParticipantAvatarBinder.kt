package com.solmero.teams.activities

import com.solmero.ttandroid.group.Participant
import com.solmero.views.AvatarView

/**
 * Shows the participant's avatar and opens their profile on click.
 */
internal class ParticipantAvatarBinder(private val participant: Participant) : (AvatarView) -> Unit {
    override fun invoke(view: AvatarView) {
        bindAvatar(view)
    }

    private fun bindAvatar(view: AvatarView) {
        // The avatar is set before the click listener; both use the participant captured at
        // construction.
        view.setAvatar(participant)
        view.addLaunchProfileOnClickListener(participant, null)
    }
}
