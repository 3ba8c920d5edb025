/*
 * Request body that pairs a call id with a CallStatePayload, serialized under the keys "call_id"
 * and "payload".
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.CallStatePayload

@JsonClass(generateAdapter = true)
class UpdateVoipCallRequest(
    @Json(name = "call_id") val callId: String,
    @Json(name = "payload") val payload: CallStatePayload
)
