/*
 * Request body carrying device and app metadata, mapped to the same snake_case keys by Moshi and
 * by kotlinx.serialization. OS name, manufacturer, OS release and model default from
 * android.os.Build; carrier and product version have no defaults and must be passed.
 */
package com.solmero.network.model.request.misc

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults are read from Build each time an instance is built without those arguments.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class UpdateResourceMetadataRequest(
    @Json(name = "device_os")
    @SerialName("device_os")
    val deviceOS: String = "Android",
    @Json(name = "device_type")
    @SerialName("device_type")
    val deviceType: String = Build.MANUFACTURER,
    @Json(name = "device_version")
    @SerialName("device_version")
    val deviceVersion: String = Build.VERSION.RELEASE,
    @Json(name = "phone_model")
    @SerialName("phone_model")
    val phoneModel: String = Build.MODEL,
    @Json(name = "mobile_carrier")
    @SerialName("mobile_carrier")
    val mobileCarrier: String,
    @Json(name = "resource")
    @SerialName("resource")
    val resource: String? = null,
    @Json(name = "tt_product_version")
    @SerialName("tt_product_version")
    val ttProductVersion: String
)
