/*
 * Holds one reaction entry: user ids and a creation time kept as an unparsed string.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ReactionData(
    @Json(name = "userId") val userId: List<String>,
    @Json(name = "createdAt") val createdAt: String
)
