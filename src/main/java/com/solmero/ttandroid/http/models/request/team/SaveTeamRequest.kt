/*
 * Request body naming one team by id, serialized as team_id.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveTeamRequest(
        @Json(name="team_id") val teamId: String
)
