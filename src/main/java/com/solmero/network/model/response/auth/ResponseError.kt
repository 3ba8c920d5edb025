/*
 * Holds an error response: a status string and an optional body with a message and a type, all
 * nullable and defaulting to null.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ResponseError(
  @Json(name = "status")val status: String? = null,
  @Json(name = "error")val error: Body? = null
){
  @JsonClass(generateAdapter = true)
  @Serializable
  data class Body(
    @Json(name = "message")val message: String? = null,
    @Json(name = "type")val type: String? = null
  )
}
