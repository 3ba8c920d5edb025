/*
 * Request body for one email address, stored as emailId and sent as "email_address".
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResendVerificationEmailRequest(
    @field:Json(name = "email_address")
    val emailId: String
)
