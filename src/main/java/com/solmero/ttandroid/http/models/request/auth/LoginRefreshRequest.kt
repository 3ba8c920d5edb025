package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of POST /v2/login/refresh: the stored rest key under "key".
 */
@JsonClass(generateAdapter = true)
class LoginRefreshRequest(
    @Json(name = "key") val restKey: String
)
