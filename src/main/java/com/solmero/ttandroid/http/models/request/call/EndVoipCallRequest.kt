/*
 * Request body for ending a VoIP call: reason defaults to ended, while call_id and payload are
 * required and use the JSON names shown.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.EndCallPayload
import com.solmero.ttandroid.sse.VoipCallHandler

@JsonClass(generateAdapter = true)
class EndVoipCallRequest(
        @Json(name = "reason")
        val reason: VoipCallHandler.VoipCallData.Reason = VoipCallHandler.VoipCallData.Reason.ended,
        @Json(name = "call_id")
        val callId: String,
        @Json(name = "payload")
        val payload: EndCallPayload
)
