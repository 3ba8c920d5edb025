/*
 * Carries one user's presence update: JSON key subscribed_user_token fills userId, next to a
 * Presence status and the dnd flag.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.response.misc.Presence
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserStatus(
    @SerialName("subscribed_user_token")
    @Json(name = "subscribed_user_token")
    val userId: String,
    @Json(name = "status")
    val status: Presence,
    @Json(name = "dnd")
    val dnd: Boolean
)
