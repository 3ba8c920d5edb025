/*
 * Models one message's status from JSON: a recall flag, its client id and per-account status
 * entries, each with an optional timestamp.
 */
package com.solmero.network.model.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.MessageDateOrNullAdapter
import com.solmero.network.model.request.message.MessageStatus
import com.solmero.network.model.serializer.MessageDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The "client_id" key fills messageId, and because StatusJson is not a data class, the statuses
 * Set compares entries by identity and keeps duplicates.
 */
@JsonClass(generateAdapter = true)
@Serializable
class GetMessageStatusResponse(
    @SerialName("is_recalled")
    @Json(name = "is_recalled")
    val isRecalled: Boolean,

    @SerialName("client_id")
    @Json(name = "client_id")
    val messageId: String,

    @Json(name = "statuses")
    val statuses: Set<StatusJson>
) {

    /**
     * Moshi and kotlinx.serialization each convert the timestamp through their own date converter.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    class StatusJson(
        @Json(name = "status")
        val status: MessageStatus,

        @SerialName("account_id")
        @Json(name = "account_id")
        val participantId: String,

        @Json(name = "timestamp")
        @MessageDateOrNullAdapter.MessageDateOrNull
        @Serializable(with = MessageDateSerializer::class)
        val timestamp: Long?
    )
}
