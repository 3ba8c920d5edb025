/*
 * Holds one reaction to send on a message. Annotations map each property to its JSON key, and only
 * expiresAt may be left out, in which case it defaults to null.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendReactionRequest(
    @Json(name = "counterPartyId")
    val id: String,
    @Json(name = "counterPartyType")
    val type: String,
    @Json(name = "expiresAt")
    val expiresAt: Long? = null,
    @Json(name = "messageId")
    val messageId: String,
    @Json(name = "reaction")
    val reaction: String
)
