/*
 * Request body with four required string fields, each mapped to the same snake_case JSON key under
 * both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent.
 */
@JsonClass(generateAdapter = true)
@Serializable
class MuteRequest(
    @Json(name = "duration")
    @SerialName("duration")
    val durationMinutes: String,
    @Json(name = "sender_token")
    @SerialName("sender_token")
    val senderId: String,
    @Json(name = "sender_organization")
    @SerialName("sender_organization")
    val senderOrgId: String,
    @Json(name = "receiver_organization")
    @SerialName("receiver_organization")
    val receiverOrgId: String
)
