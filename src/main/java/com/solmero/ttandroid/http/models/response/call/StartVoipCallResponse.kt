/*
 * Holds a room name and an access token, both required, plus two nullable string-to-string maps;
 * the recipients key is exposed as phoneToRecipients.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartVoipCallResponse(
        @Json(name = "room_name") val roomName: String,
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "disabled_participants") val disabledParticipants: Map<String,String>?,
        @Json(name = "recipients") val phoneToRecipients: Map<String,String>?
)
