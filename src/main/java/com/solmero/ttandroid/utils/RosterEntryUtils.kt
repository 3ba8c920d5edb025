package com.solmero.ttandroid.utils

import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Entity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object RosterEntryUtils {
    /**
     * Key of the entity identifier, which convertV5EntityToV2 moves to "token".
     */
    const val ROLE_ASSIGNMENT_ID = "id"

    /**
     * Creates the correct type of [RosterEntry] based on a JSON object's declared `type`
     *
     * @param entityJson A JSON object that represents a [User], [Group], or [DistList]
     * @return An instance of [RosterEntry] that has the type declared in the `type` field of a JSON object
     * @throws [IllegalArgumentException] If the `type` is unexpected
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun fromJson(entityJson: JSONObject): RosterEntry {
        // A missing type gives an empty string, which falls through to the throwing branch.
        val type = entityJson.optString("type")
        return when (type) {
            "solmero:entity:group" -> Group.fromJson(entityJson)
            "solmero:entity:account" -> User.fromJson(entityJson)
            "solmero:entity:list" -> DistList.fromJson(entityJson)
            else -> throw IllegalArgumentException("Unexpected RosterEntry type: $type")
        }
    }

    /**
     * Finds the metadata of a room that represents role assignment
     *
     * @param [roleRoomJSONObject] Entity json object for the role
     * @return [JSONObject?]
     */
    @JvmStatic
    fun getRoleMetadataFromEntityJson(roleRoomJSONObject: JSONObject?): JSONObject? {
        return roleRoomJSONObject?.optJSONObject("metadata")
    }

    /**
     * Checks whether the room represents role assignment
     *
     * @param [metadata] metadata object from room
     * @return boolean
     */
    @JvmStatic
    fun isRoomRepresentingRoleOwnership(metadata: JSONObject?): Boolean {
        // The literal is compared first, so a null metadata or a missing meta_type returns false
        // rather than throwing.
        return "role_assignment" == metadata?.optString(
            "meta_type"
        )
    }

    /**
     * Mutates and returns the same object. "id" is removed and stored as "token". getString throws
     * JSONException when "type" is absent.
     */
    fun convertV5EntityToV2(entity: JSONObject, orgId: String): JSONObject {
        entity.put("token", entity.remove(ROLE_ASSIGNMENT_ID))
        entity.put("organization_id", orgId)
        entity.put("type", Entity.convertNewTypeToCurrentType(entity.getString("type")))
        return entity
    }
}
