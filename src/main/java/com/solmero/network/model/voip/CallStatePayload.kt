/*
 * Defines the abstract base for VoIP call-state messages, whose "call_state" field names the
 * concrete payload a JSON object holds. Subclasses fix that field through the constructor, and the
 * companion builds a Moshi factory that reads the same label to pick the subtype when decoding.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class CallStatePayload(
        @SerialName("call_state") // Kotlin Serializable
        @Json(name = "call_state") // Moshi
        val callState: State
): VoipPayload {
    /**
     * Constant names double as the JSON labels, since toString on an enum returns its name
     * unchanged.
     */
    enum class State {
        participants_updated, disabled_participants, user_timeout, on_hold, active
    }

    companion object {
        fun getPolymorphicAdapter():PolymorphicJsonAdapterFactory<CallStatePayload> {
            // Each label maps to one subtype, so "active" decodes to OffHoldPayload; no default is
            // set, so an unlisted label fails to decode.
            return PolymorphicJsonAdapterFactory.of(CallStatePayload::class.java, "call_state")
                    .withSubtype(AddParticipantsPayload::class.java, CallStatePayload.State.participants_updated.toString())
                    .withSubtype(DisabledParticipantsPayload::class.java, CallStatePayload.State.disabled_participants.toString())
                    .withSubtype(UserTimeoutPayload::class.java, CallStatePayload.State.user_timeout.toString())
                    .withSubtype(OnHoldPayload::class.java, CallStatePayload.State.on_hold.toString())
                    .withSubtype(OffHoldPayload::class.java, CallStatePayload.State.active.toString())
        }
    }
}
