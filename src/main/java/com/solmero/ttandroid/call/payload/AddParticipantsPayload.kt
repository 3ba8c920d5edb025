/*
 * Defines the JSON shape of a participants_updated call-state payload, with three required fields
 * and three optional ones that default to null.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The superclass fixes callState to participants_updated, so call_state is not a constructor
 * parameter here.
 */
@JsonClass(generateAdapter = true)
class AddParticipantsPayload(
        @Json(name="invite_initiator") val inviteInitiator : String,
        @Json(name="call_id") val callId: String,
        @Json(name="new_participants") val newParticipantIds: Collection<String>,
        @Json(name="role_tokens") val roleIds: Map<String, Collection<String>>? = null,
        @Json(name="p_id") val patientId: String? = null,
        @Json(name="pc_id") val patientContactId: String? = null
): CallStatePayload(State.participants_updated)
