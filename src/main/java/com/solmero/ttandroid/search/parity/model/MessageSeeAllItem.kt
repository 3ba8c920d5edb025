/*
 * Moshi model for one search item: the message entity is required, while conversation id,
 * organization id, metadata and type default to null when the JSON omits them.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageSeeAllItem(
    @Json(name = "conversation_id")
    val conversationId: String? = null,

    @Json(name = "organization_id")
    val organizationId: String? = null,

    @Json(name = "conversation_metadata")
    val conversationMetadata: ConversationMetadata? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "entity")
    val entity: NetworkSearchMessage,
)
