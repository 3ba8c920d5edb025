/*
 * Holds search results decoded from the results key, plus metadata, which may be null.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    @Json(name = "results") val results: List<NetworkSearchEntityResult<*>>,
    @Json(name = "metadata") val metadata: SearchResponseMetadata?
)
