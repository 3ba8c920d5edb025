/*
 * Request body holding one role ID, written under the JSON key role_id by both Moshi and
 * kotlinx.serialization.
 */
package com.solmero.network.model.request.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class SaveRoleRequest(
        @Json(name = "role_id")
        @SerialName("role_id")
        val roleId: String,
)
