/*
 * Holds one required access token string read from the JSON key access_token.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JoinVoipCallResponse(
    @Json(name = "access_token") val accessToken: String
)
