/*
 * Declares a request holding one tag id, serialized under the key tag_id by both
 * kotlinx.serialization and Moshi.
 */
package com.solmero.network.model.request.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class SaveTagRequest(
    @SerialName(value = "tag_id")
    @Json(name = "tag_id")
    val tagId: String
)
