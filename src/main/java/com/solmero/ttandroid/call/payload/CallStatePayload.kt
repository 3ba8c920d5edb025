package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Payload describing a change in a call's state; subtypes are selected by `call_state`.
 *
 * @property callState the call state such as `participants_updated`
 * @property metadata optional metadata
 */
abstract class CallStatePayload(@Json(name="call_state")
                                val callState: State,
                                @Json(name="metadata")
                                val metadata: Map<String, Any>? = null): VoipPayload {
    companion object {
        /**
         * Dispatches on the call_state label, built from the enum's toString. Renaming a constant
         * changes the wire label, and an unknown label fails because no default is set.
         */
        val polymorphicAdapter = PolymorphicJsonAdapterFactory.of(CallStatePayload::class.java, "call_state")
                .withSubtype(AddParticipantsPayload::class.java, State.participants_updated.toString())
                .withSubtype(DisabledParticipantsPayload::class.java,
                        State.disabled_participants.toString())
    }

    enum class State {
        participants_updated,
        disabled_participants
    }
}
