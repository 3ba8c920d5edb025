/*
 * Holds event ID strings, carried as a JSON array under the key events.
 */
package com.solmero.ttandroid.http.models.request.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AckEventsRequest(
    @Json(name = "events") val eventIds: Collection<String>
)
