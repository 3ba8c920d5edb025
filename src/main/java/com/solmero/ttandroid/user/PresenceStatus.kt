/*
 * Pairs a user id with an optional presence that defaults to null, using a generated Moshi
 * adapter.
 */
package com.solmero.ttandroid.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PresenceStatus(
    @Json(name = "user_id") val userId: String,
    @Json(name = "presence_status") val presence: Presence? = null
)
