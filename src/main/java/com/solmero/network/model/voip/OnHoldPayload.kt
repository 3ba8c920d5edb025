/*
 * Call-state payload that passes State.on_hold to its base and carries one user token.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both serializers map userId to the JSON key user_token, matching the active-state payload.
 */
@JsonClass(generateAdapter = true)
@Serializable
internal data class OnHoldPayload(
    @Json(name = "user_token") @SerialName("user_token") val userId: String
) : CallStatePayload(State.on_hold)
