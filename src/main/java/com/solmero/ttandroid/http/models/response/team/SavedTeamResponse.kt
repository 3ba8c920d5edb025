/*
 * Holds the set of team ids read from a JSON "team_ids" array.
 */
package com.solmero.ttandroid.http.models.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SavedTeamResponse(@Json(name = "team_ids") val teamIds: Set<String>)
