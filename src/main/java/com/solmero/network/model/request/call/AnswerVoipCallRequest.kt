package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.voip.AnswerPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * schema for the request to answer a VoIP call.
 * The type of action is given by the reason.
 */
@Serializable
@JsonClass(generateAdapter = true)
class AnswerVoipCallRequest(
    /**
     * The reason for the event.
     */
    @SerialName("reason") @Json(name = "reason") val reason: CallEventReason = CallEventReason.answered,

    /**
     * The unique Id of the call.
     */
    @SerialName("call_id") @Json(name = "call_id") val callId: String,

    /**
     * specify details about the answer event.
     */
    @SerialName("payload") @Json(name = "payload") val payload: AnswerPayload
)
