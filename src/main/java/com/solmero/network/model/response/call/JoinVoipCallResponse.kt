/*
 * Holds the single access token returned when joining a VoIP call, under the same JSON key for
 * both serialization libraries.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class JoinVoipCallResponse(
  @Json(name = "access_token")
  @SerialName("access_token")
  val accessToken: String,

)
