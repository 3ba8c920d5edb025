/*
 * Holds the individual results listed under the JSON key "values", with type defaulting to
 * individual.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchIndividuals(
    override val type: Type = Type.individual,
    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchIndividual>>
) : NetworkSearchEntityResult<NetworkSearchIndividual>
