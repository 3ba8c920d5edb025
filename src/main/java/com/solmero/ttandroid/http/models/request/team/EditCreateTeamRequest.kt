/*
 * Request body for editing or creating a team: name, description, two join and leave flags, and
 * lists of member and tag ids, each mapped to a snake_case JSON name.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditCreateTeamRequest(
        @Json(name="display_name") val displayName: String,
        @Json(name="description") val description: String,
        @Json(name="can_request_to_join") val canRequestToJoin: Boolean,
        @Json(name = "can_members_leave") val canMembersLeave: Boolean,
        @Json(name = "members") val memberIds: Collection<String>,
        @Json(name = "tag_ids") val tagIds: Collection<String>
)
