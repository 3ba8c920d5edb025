/*
 * Wraps care team search hits as individual entities, with type defaulting to care_team and
 * entities read from "values".
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchCareTeam(
    override val type: Type = Type.care_team,
    @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchIndividual>>
) : NetworkSearchEntityResult<NetworkSearchIndividual>
