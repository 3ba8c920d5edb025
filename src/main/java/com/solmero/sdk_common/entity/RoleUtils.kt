package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.message.escalation.EscalationPolicy
import com.solmero.ttandroid.org.OrgSwitch
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.user.UserManager
import java.text.DateFormat
import java.util.Date

/**
 * Role helpers for the signed-in user: which ids are mine (my user id, or a role I am opted into
 * in that organization), and the two sides of a role conversation.
 */
object RoleUtils {

    /** Saved roles by name. */
    @JvmStatic
    val savedRolesComparator: Comparator<Role> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { role: Role -> role.displayName.orEmpty() }

    /** On-duty role assignments by name. */
    @JvmStatic
    val roleAssignmentGroupComparator: Comparator<RoleAssignmentGroup> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { group: RoleAssignmentGroup -> group.displayName }

    /** Whether the role is one the signed-in user is opted into in the organization. */
    @JvmStatic
    fun isMyRole(roleId: String?, orgId: String?): Boolean {
        if (roleId == null || orgId == null) return false
        return TT.getInstance().roleManager.getOptedIntoRoleIdsSet(orgId).contains(roleId)
    }

    /** Whether the id is the signed-in user or one of the roles the user holds. */
    @JvmStatic
    fun isMyParticipant(participantId: String?, orgId: String?): Boolean {
        if (participantId == null) return false
        return participantId == TT.getInstance().accountManager.userId || isMyRole(participantId, orgId)
    }

    /**
     * A role conversation is named after the other side; any other entry keeps its own name.
     */
    @JvmStatic
    fun getRosterDisplayNameConsideringRolesOnDuty(rosterEntry: RosterEntry): String {
        val properties = rosterEntry.roleRosterProps
        if (!rosterEntry.isTypeRole || properties == null) {
            return rosterEntry.displayName
        }
        val isCreatorMine = RolePropertiesHelper.isCreatorMine(properties, rosterEntry.orgId)
        return RolePropertiesHelper.getOtherDisplayName(properties, isCreatorMine)
    }

    /**
     * My side ([mine] true) or the other side of a role conversation, from the local cache or
     * database; null when it is not a role conversation or the participant is not stored.
     */
    @JvmStatic
    fun getParticipantFromRoleRoster(rosterEntry: RosterEntry?, mine: Boolean): Participant? {
        val properties = rosterEntry?.roleRosterProps ?: return null
        val isCreatorMine = RolePropertiesHelper.isCreatorMine(properties, rosterEntry.orgId)
        val participantId = if (mine) {
            RolePropertiesHelper.getMyId(properties, isCreatorMine)
        } else {
            RolePropertiesHelper.getOtherId(properties, isCreatorMine)
        }
        return TT.getInstance().userManager.getParticipantLocally(participantId, rosterEntry.orgId)
    }

    /** Role hand-off applies when the organization turns it on for all roles, or for this one. */
    @JvmStatic
    fun isRoleTransition(role: Role, organization: Organization?): Boolean =
        when (organization?.roleTransition) {
            OrgSwitch.all -> true
            OrgSwitch.individual -> role.isRoleTransition
            else -> false
        }

    /** The shift's start and end, e.g. "3/4/25, 8:00 AM - 3/4/25, 4:00 PM". */
    @JvmStatic
    fun getRoleShiftInterval(shift: Shift): String {
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        return format.format(Date(shift.startTime)) + " - " + format.format(Date(shift.endTime))
    }

    /**
     * The escalation policy of the role being messaged, when the organization has role escalation
     * on and the conversation is with a role.
     */
    @JvmStatic
    fun getEscalationPolicy(rosterEntry: RosterEntry?, organization: Organization?, userManager: UserManager): EscalationPolicy? {
        if (rosterEntry == null || organization == null || !organization.isRolesEscalationEnabled || !rosterEntry.isTypeRole) {
            return null
        }
        val properties = rosterEntry.roleRosterProps ?: return null
        val isCreatorMine = RolePropertiesHelper.isCreatorMine(properties, rosterEntry.orgId)
        if (!RolePropertiesHelper.isOtherTypeRole(properties, isCreatorMine)) {
            return null
        }
        val roleId = RolePropertiesHelper.getOtherId(properties, isCreatorMine)
        return (userManager.getParticipantLocally(roleId, rosterEntry.orgId) as? Role)?.escalationPolicy
    }
}
