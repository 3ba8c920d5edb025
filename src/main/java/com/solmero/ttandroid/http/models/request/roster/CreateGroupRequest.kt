/*
 * Request body for creating a group: an optional name and description, a required collection of
 * member ids, and two required flags, sent under the wire names held in the companion constants.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateGroupRequest(
    @Json(name = NAME) val name: String?,
    @Json(name = MEMBERS) val memberIds: Collection<String>,
    @Json(name = DESCRIPTION) val description: String?,
    @Json(name = IS_PUBLIC) val isPublic: Boolean,
    @Json(name = REPLAY_HISTORY) val replayHistory: Boolean
) {
    companion object {
        const val NAME = "name"
        const val MEMBERS = "members"
        const val DESCRIPTION = "description"
        const val IS_PUBLIC = "is_public"
        const val REPLAY_HISTORY = "replay_history"
    }
}
