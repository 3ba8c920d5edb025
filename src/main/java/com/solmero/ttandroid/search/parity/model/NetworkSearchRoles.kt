/*
 * Holds role search results for Moshi: a type tag that defaults to role, and entities read from
 * the "values" key.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchRoles(
    override val type: Type = Type.role,

    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchRole>>
) : NetworkSearchEntityResult<NetworkSearchRole>
