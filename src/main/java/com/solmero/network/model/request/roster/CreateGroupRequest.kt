/*
 * Holds the body of a create-group request: an optional name, description and patient context id,
 * a required collection of member ids, and two flags for public visibility and history replay.
 * Each property maps to the same snake_case key under both Moshi and kotlinx.serialization. The
 * companion constants supply those keys to both annotations, so the two formats cannot drift
 * apart.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class CreateGroupRequest(
    @Json(name = NAME)
    @SerialName(NAME)
    val name: String?,
    @Json(name = MEMBERS)
    @SerialName(MEMBERS)
    val memberIds: Collection<String>,
    @Json(name = DESCRIPTION)
    @SerialName(DESCRIPTION)
    val description: String?,
    @Json(name = IS_PUBLIC)
    @SerialName(IS_PUBLIC)
    val isPublic: Boolean,
    @Json(name = REPLAY_HISTORY)
    @SerialName(REPLAY_HISTORY)
    val replayHistory: Boolean,
    @Json(name = PATIENT_CONTEXT_ID)
    @SerialName(PATIENT_CONTEXT_ID)
    val patientContextId: String?,
) {
    companion object {
        const val NAME = "name"
        const val MEMBERS = "members"
        const val DESCRIPTION = "description"
        const val IS_PUBLIC = "is_public"
        const val REPLAY_HISTORY = "replay_history"
        const val PATIENT_CONTEXT_ID = "patient_context_id"
    }
}
