/*
 * Holds one role assignment parsed from a JSON object in which the id and the role tag fields sit
 * side by side; only the role tag is written back out.
 */
package com.solmero.ttandroid.group.metadata

import com.solmero.ttandroid.roles.RoleTag
import org.json.JSONObject

data class RoleAssignmentInfo(
    val roleId: String,
    val roleTag: RoleTag,
    val ownerId: String?,
    val ownerName: String?,
    val awayStatus: String?,
    val triggeredId: String?,
    val triggeredName: String?,
    val triggeredIsAdmin: Boolean,
    val isScheduled: Boolean,
    val dndWasDisabled: Boolean
) {
    /**
     * opt with a safe cast turns a missing key or a non-string value, such as a number, into null;
     * missing booleans read as false.
     */
    constructor(jsonObject: JSONObject) : this(
        roleId = jsonObject.optString("id"),
        roleTag = RoleTag(jsonObject),
        ownerId = jsonObject.opt("owner_id") as? String,
        ownerName = jsonObject.opt("owner_name") as? String,
        awayStatus = jsonObject.opt("away_status") as? String,
        triggeredId = jsonObject.opt("triggered_id") as? String,
        triggeredName = jsonObject.opt("triggered_name")  as? String,
        triggeredIsAdmin = jsonObject.optBoolean("triggered_is_admin"),
        isScheduled = jsonObject.optBoolean("is_scheduled"),
        dndWasDisabled = jsonObject.optBoolean("dnd_was_disabled")
    )

    /**
     * The result holds only what roleTag writes, so the owner, trigger and scheduling fields are
     * left out.
     */
    fun toRoleMetadata(): JSONObject {
        val roleMetadata = JSONObject();
        roleTag.writeToJson(roleMetadata)

        return roleMetadata
    }
}
