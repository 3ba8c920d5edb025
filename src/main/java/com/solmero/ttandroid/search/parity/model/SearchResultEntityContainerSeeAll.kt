/*
 * Holds a search's see-all message items, with entity_type defaulting to Type.message when the
 * JSON omits it.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultEntityContainerSeeAll(
    @Json(name = "entity_type") val type: Type = Type.message,
    @Json(name = "values") val messages: List<MessageSeeAllItem>
)
