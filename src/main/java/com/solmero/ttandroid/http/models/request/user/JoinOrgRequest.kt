/*
 * JSON request body holding a single email address, sent under "email_address".
 */
package com.solmero.ttandroid.http.models.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JoinOrgRequest(
    @Json(name = "email_address")
    val emailAddress: String
)
