/*
 * Request body listing the event IDs to acknowledge under the JSON key "events", with between one
 * and MAX_EVENTS entries.
 */
package com.solmero.network.model.request.event

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Acknowledges a batch of event IDs.
 *
 * The maximum batch size is [MAX_EVENTS]
 */
@Serializable
@JsonClass(generateAdapter = true)
public class AckEventsRequest(
    @Size(max = MAX_EVENTS.toLong(), min = 1)
    @Json(name = "events") val eventIds: Collection<String>
) {
    public companion object {
        public const val MAX_EVENTS: Int = 500
    }
}
