/*
 * Carries a new password as the request's single JSON field.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatePasswordRequest(
    @Json(name = "password") val password: String
)
