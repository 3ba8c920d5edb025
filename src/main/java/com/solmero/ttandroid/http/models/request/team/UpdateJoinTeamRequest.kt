/*
 * Request body answering a join request, with a handled_as id and a status string.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateJoinTeamRequest(
        @Json(name = "handled_as") val handledAsId: String,
        @Json(name = "status") val status: String
)
