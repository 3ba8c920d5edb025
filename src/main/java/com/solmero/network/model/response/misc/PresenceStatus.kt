/*
 * Pairs a user ID with a presence that stays null when "presence_status" is absent or null.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PresenceStatus(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "presence_status")
    val presence: Presence? = null,
)
