/*
 * Wraps broadcast search hits as a result set whose type defaults to distribution_list and whose
 * entities come from "values".
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchBroadcasts(
    override val type: Type = Type.distribution_list,
    @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchBroadcast>>
) : NetworkSearchEntityResult<NetworkSearchBroadcast>
