/*
 * Decides which actions are allowed on a roster entry from its featureService, metaType and role
 * properties. canLeaveOrDelete sends Groups to a per-featureService check and allows every other
 * entry type; the remaining functions are independent predicates.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry

object RosterEntryOptionsUtils {

    private fun canLeaveOrDeleteGroup(group: Group): Boolean {
        // Escalation groups can never be left; role groups only when not a mine-type role; teams
        // unless intra_team; patient messaging only with multiple providers; any other service is
        // allowed.
        return when (group.featureService) {
            "escalation" -> false
            "role" -> {
                val ttMetaDataJson = group.roleRosterProps
                val isCreatorMine = RolePropertiesHelper.isCreatorMine(ttMetaDataJson, group.orgId)
                !RolePropertiesHelper.isMineTypeRole(group.roleRosterProps, isCreatorMine)
            }
            "teams" -> group.metaType != "intra_team"
            "patient_messaging" -> {
                PatientUtils.containsMultipleProviders(group)
            }
            else -> true
        }
    }

    /**
     * Unlike isEditable, this does not exclude patient_messaging groups.
     */
    fun canAddMembers(group: Group): Boolean {
        return !group.isTypeRole() &&
                !TeamUtils.isIntraTeam(group) &&
                "escalation" != group.featureService
    }

    fun canChangeAvatar(metaType: String): Boolean {
        return metaType != "activated_team"
    }

    fun canLeaveOrDelete(rosterEntry: RosterEntry): Boolean {
        return if (rosterEntry is Group) {
            canLeaveOrDeleteGroup(rosterEntry)
        } else {
            true
        }
    }

    fun canMute(rosterEntry: RosterEntry): Boolean {
        return rosterEntry !is DistList &&
                "patient_messaging" != rosterEntry.featureService &&
                "vwr" != rosterEntry.featureService
    }

    /**
     * A null or non-Group entry is never editable.
     */
    fun isEditable(rosterEntry: RosterEntry?): Boolean {
        return rosterEntry is Group &&
            !rosterEntry.isTypeRole() &&
                "patient_messaging" != rosterEntry.featureService &&
                !TeamUtils.isIntraTeam(rosterEntry)
    }
}
