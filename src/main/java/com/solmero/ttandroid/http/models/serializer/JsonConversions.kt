/*
 * Maps network UserJson and RoleJson models onto domain User and Role objects, converting their
 * kotlinx raw JSON into org.json objects through KotlinxJsonObjectAdapter. Every conversion
 * resolves the organization ID first, preferring the caller's override over the model's own value,
 * and logs and returns null when neither exists. toParticipant reads the raw JSON to choose
 * between the role path, which rebuilds the role JSON from metadata, and the user path.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.network.model.response.role.RoleJson
import com.solmero.network.model.response.user.UserJson
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.json.JSONArray
import unnamed.Logger

/**
 * Conversion functions from network model types ([UserJson], [RoleJson]) to Android domain types
 * ([User], [Role]).
 *
 * ### Null contract
 *
 * **[toUser] / [toRole]** — return `null` if the organization ID can be resolved neither from the
 * override nor from the JSON.
 */
/**
 * Convert a [UserJson] to a [User].
 *
 * Returns null if the organization ID cannot be resolved.
 *
 * This does NOT deep-merge metadata into the raw node. If the caller needs metadata-merged
 * JSON (e.g., for roles with `pbx_line_info`), it should handle that before calling this.
 */
fun UserJson.toUser(orgIdOverride: String? = null): User? {
    val resolvedId = id
    // The override wins even when the model has its own value: override "o2" with orgId "o1"
    // resolves to "o2".
    val resolvedOrgId = orgIdOverride ?: orgId
    if (resolvedOrgId == null) {
        Logger.warn(id, "UserJson missing organization ID for token=")
        return null
    }
    // Missing display, first and last names become empty strings, while avatar, title and the
    // other optional fields stay null.
    val resolvedDisplayName = displayName ?: ""
    // An empty raw JSON object gives the User a null rawJson rather than an empty JSONObject; only
    // a non-empty one is converted.
    val resolvedRawJson = rawJson.takeIf { it.isNotEmpty() }?.let { KotlinxJsonObjectAdapter.toJSONObject(it) }
    // Absent email and phone lists become empty lists of addresses and numbers, and absent dnd,
    // flagged and pinned flags become false.
    return User(
        id = resolvedId,
        orgId = resolvedOrgId,
        displayName = resolvedDisplayName,
        avatarUrl = avatar,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        title = title,
        department = department,
        emailAddresses = emails?.map { it.address } ?: emptyList(),
        phoneNumbers = phones?.map { it.number } ?: emptyList(),
        username = username,
        status = status,
        dnd = dnd ?: false,
        dndMessage = dndText,
        dndAutoForwardReceivers = dndAutoForwardReceiverId,
        rawJson = resolvedRawJson,
        disabledCapabilitiesJson = disabledCapabilities?.let { JSONArray(it) },
        isFlagged = flagged ?: false,
        isPinned = pinned ?: false,
    )
}

/**
 * Convert a [RoleJson] to a [Role].
 *
 * Returns null if the organization ID cannot be resolved.
 */
fun RoleJson.toRole(orgIdOverride: String? = null): Role? {
    val resolvedId = id
    val resolvedOrgId = orgIdOverride ?: orgId
    if (resolvedOrgId == null) {
        Logger.warn(id, "RoleJson missing organization ID for token=")
        return null
    }
    val resolvedDisplayName = displayName ?: ""
    // Unlike toUser, the raw JSON is converted even when it is empty.
    val resolvedRawJson = KotlinxJsonObjectAdapter.toJSONObject(rawJson)
    return Role(
        id = resolvedId,
        orgId = resolvedOrgId,
        displayName = resolvedDisplayName,
        rawJson = resolvedRawJson,
    )
}

/**
 * Convert a [UserJson] to a [com.solmero.ttandroid.group.Participant] (User or Role).
 *
 * Delegates to [toRole] when the resolved `metadata.feature_service` is `"role"`, otherwise [toUser],
 * and returns null whenever the chosen conversion does.
 */
fun UserJson.toParticipant(orgIdOverride: String? = null): com.solmero.ttandroid.group.Participant? {
    // When a metadata object exists, its feature_service decides the type and any top-level value
    // is ignored; a metadata value that is not a JSON object makes jsonObject throw.
    val metadata = rawJson["metadata"]?.jsonObject
    val usedJson = metadata ?: rawJson
    val featureService = usedJson["feature_service"]?.jsonPrimitive?.contentOrNull
    // The unqualified toRole resolves to the UserJson.toRole extension below, so the Role gets the
    // metadata-based JSON with pbx_line_info attached.
    return if (featureService == "role") toRole(orgIdOverride) else this.toUser(orgIdOverride)
}

/**
 * Parse a [UserJson] as a [Role], handling role-specific metadata extraction.
 *
 * Returns null if the organization ID cannot be resolved.
 */
fun UserJson.toRole(orgIdOverride: String? = null): Role? {
    // Extract metadata, falling back to the full rawJson.
    // If metadata is absent, roleJson is rawJson itself (no copy needed).
    var roleJson: JsonObject = rawJson["metadata"]?.jsonObject ?: rawJson

    // Attach pbx_line_info at the top level for roles.
    // Only copy when we actually need to add a key that wasn't already inside metadata.
    if (rawJson.containsKey("pbx_line_info") && !roleJson.containsKey("pbx_line_info")) {
        // Copies the top-level pbx_line_info into the metadata-based object: rawJson
        // {metadata:{a:1}, pbx_line_info:X} gives {a:1, pbx_line_info:X}. A copy already inside
        // metadata is kept as is, and without metadata roleJson is rawJson and already holds the
        // key.
        roleJson = JsonObject(roleJson + ("pbx_line_info" to rawJson["pbx_line_info"]!!))
    }

    val resolvedId = id
    val resolvedOrgId = orgIdOverride ?: orgId
    if (resolvedOrgId == null) {
        Logger.warn(id, "UserJson missing organization ID for token=")
        return null
    }
    val resolvedDisplayName = displayName ?: ""
    // The Role's raw JSON is the metadata-based object, so top-level fields other than
    // pbx_line_info are not carried over.
    val resolvedRawJson = KotlinxJsonObjectAdapter.toJSONObject(roleJson)

    return Role(
        id = resolvedId,
        orgId = resolvedOrgId,
        displayName = resolvedDisplayName,
        rawJson = resolvedRawJson,
    )
}
