/*
 * Holds the JSON body for a product-version update, with each property mapped to a snake_case key
 * for both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When callers or input omit device_type, deviceType takes the "Android" default.
 */
@Serializable
@JsonClass(generateAdapter = true)
class UpdateVersionRequest(

    @Json(name = "account_token")
    @SerialName("account_token")
    val userId: String,

    @Json(name = "resource_token")
    @SerialName("resource_token")
    val resourceToken: String,

    @Json(name = "product_version")
    @SerialName("product_version")
    val productVersion: String,

    @Json(name = "device_type")
    @SerialName("device_type")
    val deviceType: String = "Android"
)
