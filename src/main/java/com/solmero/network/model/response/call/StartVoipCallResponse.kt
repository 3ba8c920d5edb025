/*
 * Holds the reply to starting a VoIP call: a required room name and access token, plus two string
 * maps that may be null.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field carries both a Moshi name and a kotlinx.serialization name, so either library reads
 * the same snake_case keys.
 */
@JsonClass(generateAdapter = true)
@Serializable
class StartVoipCallResponse(
  @Json(name = "room_name")
  @SerialName("room_name")
  val roomName: String,
  @Json(name = "access_token")
  @SerialName("access_token")
  val accessToken: String,
  @Json(name = "disabled_participants")
  @SerialName("disabled_participants")
  val disabledParticipants: Map<String, String>?,
  @Json(name = "recipients")
  @SerialName("recipients")
  val phoneToRecipients: Map<String, String>?,
)
