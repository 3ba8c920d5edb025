/*
 * Wraps a required collection of member ids, which both Moshi and kotlinx.serialization write
 * under the key "members".
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class EditMembersRequest(
    @Json(name = "members")
    @SerialName("members")
    val memberIds: Collection<String>,
)
