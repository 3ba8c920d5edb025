/*
 * Describes the login request body that carries account credentials, device and push details, app
 * version, resource metadata and lazy-load preference, and can be written or read by both Moshi
 * and kotlinx.serialization under the same snake_case keys. Its string form masks account id,
 * password, device id and product id but prints every other field.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.request.misc.UpdateResourceMetadataRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class LoginRequest(
    @Json(name = "user_id")
    @SerialName(value = "user_id")
    val accountId: String,
    @Json(name = "password")
    @SerialName(value = "password")
    val password: String,
    @Json(name = "device_id")
    @SerialName(value = "device_id")
    val deviceId: String,
    @Json(name = "push_routing")
    @SerialName(value = "push_routing")
    val pushRouting: String,
    @Json(name = "version")
    @SerialName(value = "version")
    val appVersion: String,
    @Json(name = "metadata")
    @SerialName(value = "metadata")
    val resourceMetadata: UpdateResourceMetadataRequest,
    @Json(name = "product")
    @SerialName(value = "product")
    val productId: String = "YOUR_PRODUCT_ID",
    @Json(name = "logged_in_users")
    @SerialName(value = "logged_in_users")
    val loggedInUserIds: Set<String>?,
    @Json(name = "want_lazy_load")
    @SerialName(value = "want_lazy_load")
    val wantLazyLoad: Boolean
) {
    // Credentials and identifiers are masked in the string form.
    override fun toString(): String =
        "LoginRequest(accountId=\u2588\u2588, password=\u2588\u2588, deviceId=\u2588\u2588, pushRouting=" + pushRouting +
            ", appVersion=" + appVersion + ", resourceMetadata=" + resourceMetadata +
            ", productId=\u2588\u2588, loggedInUserIds=" + loggedInUserIds +
            ", wantLazyLoad=" + wantLazyLoad + ")"
}
