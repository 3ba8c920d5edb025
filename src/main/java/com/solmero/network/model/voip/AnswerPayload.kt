/*
 * A call payload naming the answering user, readable by both Moshi and kotlinx.serialization under
 * matching JSON keys.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.request.call.CallEventReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal class AnswerPayload(
    @SerialName("user_token") @Json(name = "user_token") val userId: String,
    @Deprecated("Use callId in AnswerVoipCallRequest")
    @SerialName("call_id") @Json(name = "call_id") val callId: String? = null,
    @Deprecated("Use reason in AnswerVoipCallRequest")
    @Json(name = "reason") val reason: CallEventReason? = CallEventReason.answered
) : VoipPayload
