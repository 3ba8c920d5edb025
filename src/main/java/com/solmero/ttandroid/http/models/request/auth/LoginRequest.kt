package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of POST /v2/login. password is sent only by password login; the other login types carry
 * their secret in the Authorization header, so it is null there. metadata is the resource
 * metadata as JSON text.
 */
@JsonClass(generateAdapter = true)
class LoginRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String?,
    @Json(name = "resource") val resource: String,
    @Json(name = "push_routing") val pushRouting: String,
    @Json(name = "version") val appVersion: String,
    @Json(name = "metadata") val resourceMetadata: String
) {
    // Credentials are masked in the string form.
    override fun toString(): String =
        "LoginRequest(username=\u2588\u2588, password=\u2588\u2588, resource=$resource, pushRouting=$pushRouting, " +
            "appVersion=$appVersion, resourceMetadata=$resourceMetadata)"
}
