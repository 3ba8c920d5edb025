/*
 * Wraps a single suspending call that makes the user leave a team, identified by the team's id and
 * organization id.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.team.Team

/**
 * Action to leave a team.
 */
class LeaveTeamAction(
    private val model: ProfileIntroSubViewModel,
    private val team: Team
) {
    /**
     * Executes the leave team action.
     */
    suspend operator fun invoke() {
        model.login.teamRepository.leaveTeam(team.id, team.orgId)
    }
}
