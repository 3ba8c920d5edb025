/*
 * Request body for answering a VoIP call: reason defaults to answered, while call_id and payload
 * are required and use the JSON names shown.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.AnswerPayload
import com.solmero.ttandroid.sse.VoipCallHandler

@JsonClass(generateAdapter = true)
class AnswerVoipCallRequest(
        @Json(name = "reason")
        val reason: VoipCallHandler.VoipCallData.Reason = VoipCallHandler.VoipCallData.Reason.answered,
        @Json(name = "call_id")
        val callId: String,
        @Json(name = "payload")
        val payload: AnswerPayload
) {
}
