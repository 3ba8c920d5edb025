/*
 * Models the body of a request that forwards a message to a recipient, with recipient and sender
 * organizations. Its annotations make Moshi and kotlinx.serialization use the same JSON keys.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
@JsonClass(generateAdapter = true)
class ForwardMessageRequest(
    @Json(name = "recipient")
    @SerialName("recipient")
    val recipientId: String,

    @Json(name = "recipient_organization")
    @SerialName("recipient_organization")
    val recipientOrgId: String,

    @Json(name = "sender_organization")
    @SerialName("sender_organization")
    val senderOrgId: String,

    @Json(name = "priority")
    val priority: Int?,

    @Json(name = "data")
    val data: JsonArray?
)
