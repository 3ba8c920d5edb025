/*
 * Signup request body whose properties map to snake_case JSON keys, with appVersion sent as
 * "version" and productId as "product". primaryMobile, homePhone, officePhone and productId have
 * defaults, so callers may omit them, while every other field must be given.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignupRequest(
    @Json(name = "unique_id")
    val uniqueId: String,
    @Json(name = "primary_email")
    val primaryEmail: String,
    @Json(name = "primary_mobile")
    val primaryMobile: String = "",
    @Json(name = "home_phone")
    val homePhone: String = "",
    @Json(name = "office_phone")
    val officePhone: String = "",
    @Json(name = "version")
    val appVersion: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "push_routing")
    val pushRouting: String,
    @Json(name = "product")
    val productId: String = "PRODUCT_ID_PLACEHOLDER",
)
