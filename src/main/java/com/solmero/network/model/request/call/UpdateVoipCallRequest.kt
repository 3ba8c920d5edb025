/*
 * Request body that pairs a call ID with a call state payload, with the ID stored under "call_id"
 * for both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.voip.CallStatePayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
internal class UpdateVoipCallRequest(
    @SerialName("call_id")
    @Json(name = "call_id") val callId: String,
    @Json(name = "payload") val payload: CallStatePayload
)
