/*
 * Wraps one search result entity of type T together with its result type and organization id.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultEntityContainer<T : NetworkSearchEntity>(
    @Json(name = "type") val type: Type,
    @Json(name = "organization_id") val orgId: String,
    @Json(name = "entity") val entity: T
)
