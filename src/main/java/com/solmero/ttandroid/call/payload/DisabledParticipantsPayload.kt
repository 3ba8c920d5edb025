/*
 * Maps the disabled_participants JSON object onto a required map; the superclass fixes callState
 * to disabled_participants.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisabledParticipantsPayload(
        @Json(name="disabled_participants") val disabledParticipants: Map<String, Any>
): CallStatePayload(State.disabled_participants)
