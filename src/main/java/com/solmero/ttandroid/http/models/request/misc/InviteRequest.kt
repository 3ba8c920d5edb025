/*
 * Request body for inviting someone to an organization by email or phone. delivery_method defaults
 * to "email" when not given.
 */
package com.solmero.ttandroid.http.models.request.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteRequest(
    @Json(name = "organization_id")
    val orgId: String,
    @Json(name = "delivery_method")
    val deliveryMethod: String = "email",
    @Json(name = "email_or_phone")
    val emailOrPhone: String,
    @Json(name = "display_name")
    val displayName: String
)
