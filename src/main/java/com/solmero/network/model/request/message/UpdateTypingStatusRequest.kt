/*
 * Request body for a typing-status update, sent to one recipient with an optional proxy token
 * under snake_case keys for both serializers.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal data class UpdateTypingStatusRequest(
    @Json(name = "recipient") @SerialName("recipient") val recipientId: String,
    @Json(name = "proxy_token") @SerialName("proxy_token") val proxyId: String?
)
