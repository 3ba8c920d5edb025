/*
 * Holds the details a role-change notification needs and moves them between a Parcelable object
 * and JSON. fromRoleChangedEvent copies the fields directly from a RoleChangedEvent.
 * toJsonFromRoleChangedEvent writes the same fields under the companion's key constants. The
 * JSONObject constructor reads them back under those keys, so writer and reader stay in step only
 * while both use these constants.
 */
package com.solmero.roles

import android.os.Parcelable
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Parcelize
data class SavedRolesNotificationInfo(
    val optedInto: Boolean, val roleName: String, val assignerName: String?,
    val ownerName: String?, val orgId: String, val isTriggeredByAdmin: Boolean,
    val isScheduled: Boolean, val wasDndDisabled: Boolean) : Parcelable {

    /**
     * A missing boolean key reads as false, and a missing string key falls back to null.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optBoolean(OPTED_INTO),
        jsonObject.optString(ROLE_NAME, null),
        jsonObject.optString(ASSIGNER_NAME, null),
        jsonObject.optString(OWNER_NAME, null),
        jsonObject.optString(ORG_ID, null),
        jsonObject.optBoolean(TRIGGERED_BY_ADMIN),
        jsonObject.optBoolean(IS_SCHEDULED),
        jsonObject.optBoolean(DND_WAS_DISABLED)
    )

    companion object {
        const val OPTED_INTO: String = "opted_into"
        const val ROLE_NAME: String = "role_name"
        const val ASSIGNER_NAME: String = "assigner_name"
        const val OWNER_NAME: String = "owner_name"
        const val ORG_ID: String = "org_id"
        // The stored key text differs from the constant's name; changing it would make JSON saved
        // earlier read this flag as false.
        const val TRIGGERED_BY_ADMIN: String = "triggered_is_admin"
        const val IS_SCHEDULED: String = "is_scheduled"
        const val DND_WAS_DISABLED: String = "dnd_was_disabled"

        const val SAVED_ROLES_NOTIFICATION_INFO: String = "saved_roles_notification_info"

        @JvmStatic
        fun fromRoleChangedEvent(roleChangedEvent: RoleChangedEvent): SavedRolesNotificationInfo =
            SavedRolesNotificationInfo(roleChangedEvent.isOptedInto, roleChangedEvent.role.displayName,
                roleChangedEvent.assignerDisplayName, roleChangedEvent.newOwnerName, roleChangedEvent.role.orgId,
                roleChangedEvent.isTriggeredByAdmin, roleChangedEvent.isScheduled, roleChangedEvent.wasDndDisabled)

        @JvmStatic
        fun toJsonFromRoleChangedEvent(roleChangedEvent: RoleChangedEvent): JSONObject? {
            return try {
                JSONObject().apply {
                    put(OPTED_INTO, roleChangedEvent.isOptedInto)
                    put(ROLE_NAME, roleChangedEvent.role.displayName)
                    put(ASSIGNER_NAME, roleChangedEvent.assignerDisplayName)
                    put(TRIGGERED_BY_ADMIN, roleChangedEvent.isTriggeredByAdmin)
                    put(IS_SCHEDULED, roleChangedEvent.isScheduled)
                    put(DND_WAS_DISABLED, roleChangedEvent.wasDndDisabled)
                    // The owner name is written only when it is non-empty, so an empty name
                    // returns as null through the JSONObject constructor, while
                    // fromRoleChangedEvent keeps it as it was given.
                    if (!roleChangedEvent.newOwnerName.isNullOrEmpty()) {
                        put(OWNER_NAME, roleChangedEvent.newOwnerName)
                    }
                    put(ORG_ID, roleChangedEvent.role.orgId)
                }
            } catch (e: JSONException) {
                Timber.e(e, "Error in toJsonFromRoleChangedEvent")
                null
            }
        }
    }
}
