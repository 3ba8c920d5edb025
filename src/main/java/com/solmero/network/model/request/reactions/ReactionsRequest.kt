/*
 * Carries the body of a reactions query for a set of message ids under one counterparty.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi-only; not marked Serializable.
 */
@JsonClass(generateAdapter = true)
class ReactionsRequest(
    @Json(name = "counterPartyId") val id: String,
    @Json(name = "counterPartyType") val type: String,
    @Json(name = "messageIds") val messageIds: List<String>,
    @Json(name = "sortReactionsByCountAndCreatedAt") val sortReactionsByCountAndCreatedAt: Boolean
)
