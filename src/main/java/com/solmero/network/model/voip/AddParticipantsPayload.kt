/*
 * Request body for adding participants to an existing call, written by a Moshi-generated adapter
 * under snake_case keys.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The superclass state is always participants_updated. The three nullable fields default to null,
 * so callers can leave them out.
 */
@JsonClass(generateAdapter = true)
internal data class AddParticipantsPayload(
    @Json(name = "invite_initiator") val inviteInitiator: String,
    @Json(name = "call_id") val callId: String,
    @Json(name = "new_participants") val newParticipantIds: Collection<String>,
    @Json(name = "role_tokens") val roleIds: Map<String, Collection<String>>? = null,
    @Json(name = "p_id") val patientId: String? = null,
    @Json(name = "pc_id") val patientContactId: String? = null
) : CallStatePayload(CallStatePayload.State.participants_updated)
