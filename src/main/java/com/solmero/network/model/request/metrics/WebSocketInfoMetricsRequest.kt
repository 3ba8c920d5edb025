/*
 * Describes one metrics event about a websocket authentication step. It carries the shared
 * MetricsRequest fields plus a nested type tag, and its annotations let both Moshi and
 * kotlinx.serialization encode it.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WebSocketInfoMetricsRequest(
    @Json(name = "webSocketInfo")
    val webSocketInfo: WebSocketInfo,
    @Json(name = "ts")
    @SerialName("ts")
    override val timeStamp: String,
    @Json(name = "currentUserId")
    override val currentUserId: String,
    @Json(name = "resource")
    override val resource: String,
    @Json(name = "version")
    override val version: String,
    @Json(name = "product")
    override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    @Json(name = "level")
    override val level: MetricsRequest.Level = MetricsRequest.Level.info,
    @Json(name = "representativeOrgId")
    override val representativeOrgId: String?,
    @Json(name = "apiEnv")
    override val apiEnv: String
) : MetricsRequest {
    @JsonClass(generateAdapter = true)
    @Serializable
    data class WebSocketInfo(
        @Json(name = "type")
        val type: Type
    )

    /**
     * Constants are encoded by their names, so renaming one changes the value sent.
     */
    enum class Type {
        AuthCommand,
        AuthResponse
    }

    companion object {
        /**
         * Equals the JSON key used for the webSocketInfo field.
         */
        const val MESSAGE = "webSocketInfo"
    }
}
