/*
 * Wraps a Group whose metaType is "role_assignment", copying its id, org and display name and
 * reading the role id, away status and RoleTag from the role metadata parsed out of its
 * ttMetadata. Callers must check isRoleAssignmentGroup before constructing, because the
 * constructor throws for any other group, and the !! throws if no role metadata is found.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.utils.RosterEntryUtils

class RoleAssignmentGroup(
    group: Group
) {
    val assignmentGroupId: String
    val organizationId: String
    val displayName: String
    val roleId: String
    val statusAway: String
    val roleTag: RoleTag

    init {
        if (!isRoleAssignmentGroup(group)) {
            throw IllegalArgumentException("This group is not RoleAssignment, always check isRoleAssignmentGroup first")
        }

        val metaDataJSon = RosterEntryUtils.getRoleMetadataFromEntityJson(group.ttMetadata)!!

        assignmentGroupId = group.id
        organizationId = group.orgId
        displayName = group.displayName
        roleId = metaDataJSon.optString("id")
        metaDataJSon.optString("owner_id")
        metaDataJSon.optString("owner_name")
        statusAway = metaDataJSon.optString("away_status")
        roleTag = RoleTag(metaDataJSon)
    }

    companion object {
        fun isRoleAssignmentGroup(group: Group?): Boolean {
            // The constant sits on the left, so a null group or null metaType yields false instead
            // of throwing.
            return "role_assignment" == group?.metaType
        }
    }
}
