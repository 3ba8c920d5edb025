/*
 * Groups one conversation's message hits with its metadata and total hit count, exposed as a
 * NetworkSearchEntity.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchMessageContainer(
    @Json(name = "conversation_id")
    val conversationId: String,
    @Json(name = "total_hits_relation")
    val totalHitsRelation: String? = null,
    @Json(name = "total_hits_value")
    val totalHitsValue: Int,
    @Json(name = "conversation_metadata")
    val conversationMetadata: ConversationMetadata,
    @Json(name = "values")
    val entity: List<NetworkSearchMessage>,
    override val displayName: String = "",
    override val id: String = "",
    override val orgId: String = "",
    override val avatarUrl: String? = null,
) : NetworkSearchEntity
