package com.solmero.network.model.request.team

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body naming one team, serialized by kotlinx.serialization under the key "team_id".
 */
@Serializable
@JsonClass(generateAdapter = true)
public class SaveTeamRequest(
    @SerialName("team_id") public val teamId: String
)
