/*
 * Moshi model for a list of message search results: entity_type defaults to message when absent,
 * while values is required.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMessageSearchResults(

    @Json(name = "entity_type")
    override val type: Type = Type.message,

    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchMessageContainer>>
) : NetworkSearchEntityResult<NetworkSearchMessageContainer>
