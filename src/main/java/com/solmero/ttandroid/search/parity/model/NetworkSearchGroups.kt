/*
 * Holds a group search response: group entries from the values key, with type defaulting to group.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchGroups(
    override val type: Type = Type.group,
    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchGroup>>
): NetworkSearchEntityResult<NetworkSearchGroup>
