/*
 * Request body holding a role's away status; both serializers write the autoResponse property
 * under the JSON key "status".
 */
package com.solmero.network.model.request.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class RoleAwayStatusRequest(
  @Json(name = "status") @SerialName("status") val autoResponse: String
)
