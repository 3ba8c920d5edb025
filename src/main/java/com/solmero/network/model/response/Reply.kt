/*
 * Wraps a response payload of type T under a single JSON key named reply.
 */
package com.solmero.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class Reply<T>(@Json(name = "reply") val reply: T)
