/*
 * Models one mute event decoded from JSON by either Moshi or kotlinx.serialization, both mapping
 * the same snake_case keys onto these properties, and derives the time the mute ends.
 */
package com.solmero.network.model.response.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@JsonClass(generateAdapter = true)
@Serializable
data class GetMuteEventsResponse(
    @Json(name = "sender_type")
    @SerialName("sender_type")
    val type: SenderType,
    @Json(name = "sender_token")
    @SerialName("sender_token")
    val rosterId: String,
    @Json(name = "caller_organization")
    @SerialName("caller_organization")
    val orgId: String,
    @Json(name = "mute_start")
    @SerialName("mute_start")
    val muteStart: Long,
    @Json(name = "mute_duration")
    @SerialName("mute_duration")
    val muteDuration: Int //IN MINUTES
) {

    /**
     * Treats muteStart as seconds and muteDuration as minutes and returns milliseconds; for
     * example, start 1000 with duration 5 gives (1000 + 300) s, or 1,300,000.
     */
    val muteExpireAt: Long
        get() = (muteStart.seconds + muteDuration.minutes).inWholeMilliseconds

    enum class SenderType {
        account,
        group
    }

}
