package com.solmero.network.model.request.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries a join request's new status and its handled_as id, both required strings under the same
 * keys in either library.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class UpdateJoinTeamRequest(
    @Json(name = "handled_as")
    @SerialName("handled_as")
    public val handledAsId: String,
    @Json(name = "status")
    public val status: String,
)
