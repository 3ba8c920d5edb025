/*
 * Wraps a payload of any type under the single JSON key "reply".
 */
package com.solmero.ttandroid.http.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Reply<T>(
        @Json(name = "reply") val reply: T
)
