/*
 * Wraps a reactions reply: an optional context plus a two-level string-keyed map of ReactionData
 * lists.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ReactionsMessageResponse(
    @Json(name = "context") val context: String? = null,
    @SerialName("messages")
    @Json(name = "messages") val reactionsForMessages: Map<String, Map<String, List<ReactionData>>>
)
