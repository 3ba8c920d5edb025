/*
 * Serializable metrics request that carries PBX log pages and defaults product to android and
 * level to info.
 */
package com.solmero.network.model.request.metrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class's serial name is taken from MESSAGE, so changing that constant changes the serialized
 * name.
 */
@SerialName(PbxLogsMetricsRequest.MESSAGE)
@Serializable
data class PbxLogsMetricsRequest(
    val logPages: List<String>,
    @SerialName("ts")
    override val timeStamp: String,
    override val currentUserId: String,
    override val resource: String,
    override val version: String,
    override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    override val level: MetricsRequest.Level = MetricsRequest.Level.info,
    override val representativeOrgId: String?,
    override val apiEnv: String
) : MetricsRequest {
    private companion object {
        const val MESSAGE = "PBX Logs"
    }
}
