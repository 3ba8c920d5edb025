/*
 * Identifies the user who ended a call, read from and written to the JSON key user_token.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true) // Moshi
@Serializable // Kotlin Serializable
data class EndCallPayload (
        @SerialName("user_token") // Kotlin Serializable
        @Json(name = "user_token") // Moshi
        val userId: String): VoipPayload
