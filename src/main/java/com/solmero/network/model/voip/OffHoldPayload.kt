/*
 * Call-state payload that passes State.active to its base and carries one user token.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Moshi and kotlinx.serialization read and write userId under the JSON key user_token.
 */
@JsonClass(generateAdapter = true)
@Serializable
internal data class OffHoldPayload(
    @Json(name = "user_token") @SerialName("user_token") val userId: String
) : CallStatePayload(State.active)
