/*
 * Carries team IDs from a "team_ids" key; as a Set, duplicate IDs collapse to one.
 */
package com.solmero.network.model.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class SavedTeamResponse(
	@SerialName("team_ids")
	@Json(name = "team_ids")
	val teamIds: Set<String>
)
