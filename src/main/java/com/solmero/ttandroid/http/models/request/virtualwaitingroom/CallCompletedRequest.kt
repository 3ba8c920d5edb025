/*
 * Holds the three string fields of a call-completed request body, each sent under its own
 * snake_case JSON key.
 */
package com.solmero.ttandroid.http.models.request.virtualwaitingroom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallCompletedRequest(
    @Json(name = "call_id") val callId: String,
    @Json(name = "reason") val reason: String,
    @Json(name = "target") val target: String,
)
