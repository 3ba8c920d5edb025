/*
 * Derives team facts from participants and roster entries: member counts, size limits, the team id
 * and tag read from a roster entry's metadata JSON, and join eligibility. The teams-tagging flag
 * switches both how members are counted and which limits apply.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.OrganizationRole
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.team.Team
import com.solmero.ttandroid.team.TeamTag

/**
 * Utility class for common team functions.
 */
public object TeamUtils {
    const val TEAM_MAX_MEMBERS = 48
    const val TEAM_MIN_MEMBERS = 2
    const val TEAM_MAX_MEMBERS_V2 = 98
    const val TEAM_MIN_MEMBERS_V2 = 1

    /**
     * Users weigh 1, roles 2, anything else 0.
     */
    private fun getParticipantWeight(participant: Participant): Int {
        return when (participant) {
            is User -> 1
            is Role -> 2
            else -> 0
        }
    }

    /**
     * With tagging on, 3 users and 1 role count 5; with it off, the same four participants count
     * 4.
     */
    public fun getMemberCount(teamsTaggingEnabled: Boolean, participants: Collection<Participant>) : Int {
        return if (teamsTaggingEnabled) {
            participants.sumBy { getParticipantWeight(it) }
        } else {
            participants.size
        }
    }

    public fun getTeamId(rosterEntry: RosterEntry) : String? {
        return rosterEntry.ttMetadata.optJSONObject("metadata")?.optString("team_token")
    }

    public fun getTeamTag(rosterEntry: RosterEntry) : TeamTag? {
        // Returns only the first tag from the metadata's tags array, or null when the metadata,
        // the array or any tag is absent.
        return rosterEntry.ttMetadata?.optJSONObject("metadata")?.optJSONArray("tags")?.let { Team.getTags(it).firstOrNull() }
    }

    public fun isIntraTeam(rosterEntry: RosterEntry) : Boolean {
        return rosterEntry.featureService == "teams" && rosterEntry.metaType == "intra_team"
    }

    public fun getMaxTeamMembers(teamsTaggingEnabled: Boolean) : Int {
        return if (teamsTaggingEnabled) {
            TEAM_MAX_MEMBERS_V2
        } else {
            TEAM_MAX_MEMBERS
        }
    }

    public fun getMinTeamMembers(teamsTaggingEnabled: Boolean) : Int {
        return if (teamsTaggingEnabled) {
            TEAM_MIN_MEMBERS_V2
        } else {
            TEAM_MIN_MEMBERS
        }
    }

    public fun canRequestToJoin(team: Team, members: Collection<Participant>, teamsTaggingEnabled: Boolean, roleUtils: RoleUtils, accountManager: SolmeRoAccountManager) =
        team.canRequestToJoin &&
      !team.memberIds.any { RoleUtils.isMyParticipant(it, team.orgId) } &&
      !accountManager.hasOrgRole(team.orgId, OrganizationRole.TEAM_ADMIN) &&
      getMemberCount(teamsTaggingEnabled, members) < getMaxTeamMembers(teamsTaggingEnabled)
}
