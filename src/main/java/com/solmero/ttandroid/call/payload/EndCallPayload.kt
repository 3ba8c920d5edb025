/*
 * Declares the end-call payload: a required user_token plus optional metadata that defaults to
 * null.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndCallPayload(
    @Json(name = "user_token") val userId: String,
    @Json(name = "metadata") val metadata: Map<String, Any?>? = null,
) : VoipPayload
