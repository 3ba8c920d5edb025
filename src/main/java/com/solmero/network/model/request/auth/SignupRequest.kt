/*
 * Describes the signup request body, mapping each property to the same snake_case key for both
 * Moshi and kotlinx.serialization so either library produces the same JSON. The three phone fields
 * default to empty strings and product defaults to a fixed placeholder. The other properties must
 * be passed in, including the nullable set of logged-in user ids.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With generateAdapter set, Moshi builds this class's adapter at compile time instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
@Serializable
class SignupRequest(
    @Json(name = "unique_id")
    @SerialName("unique_id")
    val uniqueId: String,
    @Json(name = "primary_email")
    @SerialName("primary_email")
    val primaryEmail: String,
    @Json(name = "primary_mobile")
    @SerialName("primary_mobile")
    val primaryMobile: String = "",
    @Json(name = "home_phone")
    @SerialName("home_phone")
    val homePhone: String = "",
    @Json(name = "office_phone")
    @SerialName("office_phone")
    val officePhone: String = "",
    @Json(name = "version")
    @SerialName("version")
    val appVersion: String,
    @Json(name = "country_code")
    @SerialName("country_code")
    val countryCode: String,
    @Json(name = "device_id")
    @SerialName("device_id")
    val deviceId: String,
    @Json(name = "password")
    @SerialName("password")
    val password: String,
    @Json(name = "push_routing")
    @SerialName("push_routing")
    val pushRouting: String,
    @Json(name = "product")
    @SerialName("product")
    val productId: String = "YOUR_PRODUCT_ID",
    @Json(name = "logged_in_users")
    @SerialName("logged_in_users")
    val loggedInUserIds: Set<String>?,
)
