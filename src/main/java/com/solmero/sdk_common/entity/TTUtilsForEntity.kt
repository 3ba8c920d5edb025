package com.solmero.sdk_common.entity

import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.team.Team
import org.json.JSONObject

/**
 * Entity helpers: turning search results into roster entries and participants, counting a group's
 * members once each, and picking whom to call in a role conversation.
 */
object TTUtilsForEntity {

    /** Whether the entry is one of the fixed system pages rather than a real conversation. */
    @JvmStatic
    fun isTigerPage(rosterEntry: RosterEntry?): Boolean =
        rosterEntry != null && Util.isTigerPage(rosterEntry.id)

    /**
     * The group's member ids with each proxy replaced by the user it stands for, so a user with a
     * proxy appears once. The set is a new one the caller may change.
     */
    @JvmStatic
    fun getUniqueMemberIdsSet(group: Group): MutableSet<String> {
        val proxyToUser = group.proxyToUserMap
        return group.memberIdsSet.mapTo(HashSet()) { proxyToUser[it] ?: it }
    }

    /** Public groups count from the server's member number; others count their unique members. */
    @JvmStatic
    fun getUniqueMembersCount(group: Group): Int =
        if (group.isPublic) group.memberCount else getUniqueMemberIdsSet(group).size

    @JvmStatic
    fun getUserFromSearchEntity(entity: SearchResultEntity): User {
        val user = User(
            entity.id,
            entity.orgId,
            entity.displayName,
            entity.avatarUrl,
            entity.firstName.orEmpty(),
            entity.lastName.orEmpty()
        )
        user.setRosterUserName(entity.username)
        user.isDnd = entity.getDND()
        user.dndAutoForwardReceiverId = entity.dndAutoForwardReceiver
        // As User.fromJson keeps it: the feature service and patient metadata are read from "metadata".
        user.ttMetadata = JSONObject().putOpt("metadata", entity.metadata)
        return user
    }

    @JvmStatic
    fun getGroupFromSearchEntity(entity: SearchResultEntity): Group =
        Group(
            entity.id,
            entity.orgId,
            entity.displayName,
            entity.avatarUrl,
            entity.memberSet,
            entity.numMembers,
            JSONObject()
                .put("token", entity.id)
                .put("is_public", entity.isPublic)
                .put("num_members", entity.numMembers)
                .putOpt("metadata", entity.metadata)
        )

    @JvmStatic
    fun getDistListFromSearchEntity(entity: SearchResultEntity): DistList =
        DistList(
            entity.id,
            entity.orgId,
            entity.displayName,
            entity.numMembers,
            JSONObject().putOpt("metadata", entity.metadata)
        )

    private fun getRoleFromSearchEntity(entity: SearchResultEntity): Role =
        Role.fromJson(
            JSONObject()
                .put("token", entity.id)
                .put("organization_id", entity.orgId)
                .put("display_name", entity.displayName)
                .putOpt("metadata", entity.metadata)
        )

    /** A user, role or team result as the participant it stands for. */
    @JvmStatic
    fun getParticipantFromSearchEntity(result: SearchResult): Participant {
        val entity = result.entity
        return when {
            result.type == "solmero:entity:team" -> Team(
                entity.id,
                entity.orgId,
                entity.displayName,
                entity.avatarUrl,
                entity.description.orEmpty(),
                entity.associatedGroupToken,
                entity.canRequestToJoin(),
                entity.memberSet,
                emptySet(),
                entity.canMembersLeave(),
                entity.teamTags.orEmpty()
            )
            entity.featureService == "role" -> getRoleFromSearchEntity(entity)
            else -> getUserFromSearchEntity(entity)
        }
    }

    /** The user on duty for a role: its first owner, or null when nobody holds it. */
    @JvmStatic
    fun getOwnerForRole(role: Role): User? = role.owners?.firstOrNull()

    /**
     * Whom a call in a role conversation reaches: the other side when it is a user, or the user
     * on duty for it when it is a role.
     */
    @JvmStatic
    fun getUserToCallInRoleGroup(group: Group): User? =
        when (val other = RoleUtils.getParticipantFromRoleRoster(group, false)) {
            is User -> other
            is Role -> getOwnerForRole(other)
            else -> null
        }

    @JvmStatic
    fun getUserIdToCallInRoleGroup(group: Group): String? = getUserToCallInRoleGroup(group)?.id
}
