/*
 * Request body holding restKey, which both Moshi and kotlinx.serialization read and write under
 * the JSON name key.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class LoginRefreshRequest(
    @Json(name = "key") @SerialName("key") val restKey: String
)
