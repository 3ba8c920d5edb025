/*
 * Sets a member's initials and team tag on an AvatarView, reading both Compose states when invoked
 * so each bind uses their current values.
 */
package com.solmero.teams.activities

import androidx.compose.runtime.State
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.team.TeamTag
import com.solmero.views.AvatarView

internal class IntraTeamAvatarBinder(
    private val name: State<String?>,
    private val teamTag: State<TeamTag?>
) : (AvatarView) -> Unit {
    override fun invoke(avatarView: AvatarView) {
        applyIntraTeamAvatar(avatarView)
    }

    private fun applyIntraTeamAvatar(avatarView: AvatarView) {
        val currentName = name.value
        val currentTag = teamTag.value
        // A null name becomes an empty string before taking initials.
        avatarView.setIntraTeamAvatar(AvatarUtils.getInitials(currentName ?: ""), currentTag)
    }
}
