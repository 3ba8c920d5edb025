/*
 * Holds one page of forum search results; type defaults to public_group, and the entity list is
 * read from the JSON key values.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchForums(
    override val type: Type = Type.public_group,
    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchForum>>
) : NetworkSearchEntityResult<NetworkSearchForum>
