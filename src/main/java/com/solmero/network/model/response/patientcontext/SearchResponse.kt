/*
 * Holds a search result's hits of any type T and a separate total count, readable by both Moshi
 * and kotlinx.serialization.
 */
package com.solmero.network.model.response.patientcontext

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class SearchResponse<T>(
    @Json(name = "hits") val hits: List<T>,
    @Json(name = "totalHits") val totalHits: Int,
)
