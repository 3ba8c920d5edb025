/*
 * Describes the JSON body for answering a VoIP call: a required user_token plus optional call_id,
 * reason and metadata.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.sse.VoipCallHandler

/**
 * A missing reason defaults to answered, while an explicit null gives null.
 */
@JsonClass(generateAdapter = true)
class AnswerPayload (
        @Json(name="user_token") val userId: String,
        @Json(name="call_id") @Deprecated(message = "Use callId in AnswerVoipCallRequest")
        val callId: String? = null,
        @Json(name="reason") @Deprecated(message = "Use reason in AnswerVoipCallRequest")
        val reason: VoipCallHandler.VoipCallData.Reason? = VoipCallHandler.VoipCallData.Reason.answered,
        @Json(name="metadata") val metadata: Map<String, Any>? = null
): VoipPayload
