/*
 * Carries the user id of a user-timeout call-state event, read from target_token by both Moshi and
 * kotlinx.serialization.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserTimeoutPayload(
    @Json(name = "target_token")
    @SerialName("target_token")
    val userId: String,

    ) : CallStatePayload(CallStatePayload.State.user_timeout)
