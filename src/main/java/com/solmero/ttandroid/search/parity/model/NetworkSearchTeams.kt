/*
 * Search result holding team entries read from the values key; type defaults to team when absent.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchTeams(
  override val type: Type = Type.team,
  @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchTeam>>
) : NetworkSearchEntityResult<NetworkSearchTeam>
