/*
 * Request body for joining a team, carrying the requester's id as requested_by.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JoinTeamRequest(
        @Json(name = "requested_by") val requestedById: String
)
