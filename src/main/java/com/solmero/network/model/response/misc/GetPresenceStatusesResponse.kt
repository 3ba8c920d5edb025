/*
 * Holds the presence list from a response whose "result" array is required.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPresenceStatusesResponse(
    @Json(name = "result")
    val result: List<PresenceStatus>,
)
