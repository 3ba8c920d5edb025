/*
 * Holds a team's display name, description, two permission flags, and member and tag ID
 * collections as one JSON object; the paired Moshi and kotlinx.serialization annotations give both
 * libraries the same snake_case keys.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class EditCreateTeamRequest(
    @Json(name = "display_name") @SerialName("display_name") val displayName: String,
    @Json(name = "description") @SerialName("description") val description: String,
    @Json(name = "can_request_to_join") @SerialName("can_request_to_join") val canRequestToJoin: Boolean,
    @Json(name = "can_members_leave") @SerialName("can_members_leave") val canMembersLeave: Boolean,
    @Json(name = "members") @SerialName("members") val memberIds: Collection<String>,
    @Json(name = "tag_ids") @SerialName("tag_ids") val tagIds: Collection<String>
) {
    /**
     * These constants repeat the two flag keys used in the annotations, so keep them in step if a
     * key changes.
     */
    companion object {
        const val CAN_REQUEST_TO_JOIN = "can_request_to_join"
        const val CAN_MEMBERS_LEAVE = "can_members_leave"
    }
}
