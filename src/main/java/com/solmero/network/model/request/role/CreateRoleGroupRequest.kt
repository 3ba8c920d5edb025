/*
 * Request body for creating a role group, serialized under the same snake_case keys by both Moshi
 * and kotlinx.serialization.
 */
package com.solmero.network.model.request.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If replayHistory is omitted, true is sent.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class CreateRoleGroupRequest(
  @Json(name = "created_by") @SerialName("created_by") val createdById: String,
  @Json(name = "members") @SerialName("members") val memberIds: Collection<String>,
  @Json(name = "replay_history") @SerialName("replay_history") val replayHistory: Boolean = true
)
