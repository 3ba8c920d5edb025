/*
 * Holds a map of disabled participants, with its call_state fixed to disabled_participants so the
 * polymorphic factory routes that label here.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true) // Moshi
@Serializable // Kotlin Serializable
data class DisabledParticipantsPayload (
        @SerialName("disabled_participants") // Kotlin Serializable
        @Json(name = "disabled_participants") // Moshi
        val disabledParticipants: Map<String, String>): CallStatePayload(CallStatePayload.State.disabled_participants)
