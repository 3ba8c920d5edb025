/*
 * Request body carrying a call id, reason and target for either Moshi or kotlinx.serialization.
 */
package com.solmero.network.model.request.virtualwaitingroom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class CallCompletedRequest(
    @Json(name = "call_id")
    @SerialName("call_id")
    val callId: String,
    @Json(name = "reason")
    val reason: String,
    @Json(name = "target")
    val target: String
)
