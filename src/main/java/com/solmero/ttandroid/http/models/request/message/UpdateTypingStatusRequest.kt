/*
 * Request body that names the recipient of a typing update, with an optional proxy token sent as
 * proxy_token.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateTypingStatusRequest(
    @Json(name = "recipient") val recipientId: String,
    @Json(name = "proxy_token") val proxyId: String?
)
