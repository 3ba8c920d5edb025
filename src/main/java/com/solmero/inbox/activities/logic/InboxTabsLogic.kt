/*
 * Works out which inbox tabs an organization shows and maps numeric tab keys 0 to 4 to their
 * string resources and analytics names. Tab visibility depends on whether the inbox is on the
 * patient network and on org settings.
 */
package com.solmero.inbox.activities.logic

import androidx.annotation.StringRes
import com.solmero.R
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTUtils

/**
 * Utility methods for the inbox tabs.
 */

object InboxTabsLogic {
    fun getTabState(
        org: Organization,
        isPatientNetwork: Boolean
    ) : State {
        val showQuickEmail = TTUtils.getBooleanOrgSetting(org, OrgSetting.PF_SCHEDULE_MESSAGES, false)

        val showTeams = (!isPatientNetwork && TTUtils.getBooleanOrgSetting(org, OrgSetting.TEAMS, false))
        // Groups and Teams are mutually exclusive: outside the patient network, Groups shows only
        // when TEAMS is off, and on the patient network neither shows.
        val showGroups = (!isPatientNetwork && !showTeams)
        val showRoles = (!isPatientNetwork && org.isRolesEnabled)

        return State(showTeams, showGroups, showRoles, (isPatientNetwork && showQuickEmail))
    }

    @StringRes
    fun getTabName(key: Int): Int {
        return when (key) {
            (0) -> R.string.inbox
            (1) -> R.string.groups
            (2) -> R.string.teams
            (3) -> R.string.roles
            (4) -> R.string.schedule
            else -> throw IllegalArgumentException("Unexpected key: $key")
        }
    }

    fun getInteractionName(key: Int): String? {
        return when (key) {
            (0) -> "Inbox"
            (1) -> "Groups"
            (2) -> "Teams"
            (3) -> "Roles"
            (4) -> "Schedule"
            else -> null
        }
    }

    data class State(val showTeams: Boolean, val showGroups: Boolean, val showRoles: Boolean, val showSchedule: Boolean)
}
