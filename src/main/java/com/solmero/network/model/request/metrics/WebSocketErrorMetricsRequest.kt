/*
 * Describes a web socket error metrics payload that both Moshi's generated adapter and
 * kotlinx.serialization can encode, with the shared MetricsRequest fields plus a nested error;
 * product and level default to android and error.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WebSocketErrorMetricsRequest(
    @Json(name = "webSocketError") val webSocketError: WebSocketError,

    @Json(name = "ts") @SerialName("ts") override val timeStamp: String,
    @Json(name = "currentUserId") override val currentUserId: String,
    @Json(name = "resource") override val resource: String,
    @Json(name = "version") override val version: String,
    @Json(name = "product") override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    @Json(name = "level") override val level: MetricsRequest.Level = MetricsRequest.Level.error,
    @Json(name = "representativeOrgId") override val representativeOrgId: String?,
    @Json(name = "apiEnv") override val apiEnv: String): MetricsRequest {
    companion object {
        const val MESSAGE = "webSocketError"
    }

    @JsonClass(generateAdapter = true)
    @Serializable
    data class WebSocketError(
        @Json(name = "code") val code: Int?,
        @Json(name = "reason") val reason: String?,
        @Json(name = "detail") val detail: String
    )
}
