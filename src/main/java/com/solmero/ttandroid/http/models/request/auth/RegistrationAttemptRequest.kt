/*
 * Request body holding one email address, sent under the JSON key "email_address".
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegistrationAttemptRequest(
    @Json(name = "email_address")
    val emailAddress: String
)
