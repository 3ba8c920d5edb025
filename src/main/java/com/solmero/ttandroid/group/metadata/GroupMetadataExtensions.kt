/*
 * Builds typed objects from the "metadata" object nested inside a group's ttMetadata. The group's
 * featureService chooses the type, together with its metaType for alerts and role assignments.
 * Each getter returns null when the service or type does not match, or when the nested object is
 * absent. The alert getter is the only one that also turns a parse failure into null.
 */
package com.solmero.ttandroid.group.metadata

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.VwrGroupMetadata
import com.solmero.ttandroid.patient.GroupPatientInfo
import timber.log.Timber

/**
 * Provides convenience methods for interacting with custom data stored in a [Group]'s [ttMetadata].
 */
object GroupMetadataExtensions {

    /**
     * Returns a [GroupAlertInfo] object if this [Group] has the feature service "group_alerts"
     * and the [Group.getMetaType] of "alert_conversation".
     */
    val Group.groupAlertInfo: GroupAlertInfo?
        get() {
            // Both checks must pass: a "group_alerts" group with any other metaType gives null.
            if (featureService != "group_alerts" || metaType != "alert_conversation") {
                return null
            }
            val jsonObject = ttMetadata?.optJSONObject("metadata") ?: return null
            return try {
                GroupAlertInfo(jsonObject)
            } catch (e: Exception) {
                // A missing "alert_id" or an "alert_payload" string that is not valid JSON is
                // logged together with the raw metadata, and yields null.
                Timber.e(e, "Error with GroupAlertInfo metadata: %s", jsonObject)
                null
            }
        }

    /**
     * Returns a [GroupPatientInfo] object if this [Group] has the feature service "patient_messaging"
     */
    val Group.groupPatientInfo: GroupPatientInfo?
        get() {
            if (featureService != "patient_messaging") return null
            val jsonObject = ttMetadata?.optJSONObject("metadata") ?: return null
            // There is no try here, so any exception from the GroupPatientInfo constructor reaches
            // the caller. The role and VWR getters below behave the same way.
            return GroupPatientInfo(jsonObject)
        }

    /**
     * Returns a [RoleAssignmentInfo] object if this [Group] has the feature service "role"
     * and the [Group.getMetaType] of "role_assignment".
     */
    val Group.roleAssignmentInfo: RoleAssignmentInfo?
        get() {
            // As with alerts, the service and the metaType must both match.
            if (featureService != "role" || metaType != "role_assignment") {
                return null
            }
            val jsonObject = ttMetadata?.optJSONObject("metadata") ?: return null
            return RoleAssignmentInfo(jsonObject)
        }

    /**
     * Returns a [VwrGroupMetadata] object if this [Group] has the feature service "vwr"
     */
    val Group.vwrGroupMetadata: VwrGroupMetadata?
        get() {
            if (featureService != "vwr") return null
            val jsonObject = ttMetadata?.optJSONObject("metadata") ?: return null
            return VwrGroupMetadata(jsonObject)
        }
}
