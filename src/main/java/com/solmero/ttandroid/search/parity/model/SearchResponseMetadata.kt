/*
 * Carries the total_hits, first_hit and continuation values of a search response, any of which may
 * be null.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponseMetadata(
    @Json(name = "total_hits") val totalHits: Int?,
    @Json(name = "first_hit") val firstHit: Int?,
    @Json(name = "continuation") val continuation: String?
)
