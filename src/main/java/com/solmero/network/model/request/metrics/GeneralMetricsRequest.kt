/*
 * Holds one general metrics event for serialization: the shared MetricsRequest fields plus a
 * free-text detail.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Moshi reads the Json names while kotlinx serialization uses property names, so only timeStamp
 * needs SerialName to appear as "ts" under both.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class GeneralMetricsRequest(
    @Json(name = "detail") val detail: String,
    @Json(name = "ts") @SerialName(value = "ts") override val timeStamp: String,
    @Json(name = "currentUserId") override val currentUserId: String,
    @Json(name = "resource") override val resource: String,
    @Json(name = "version") override val version: String,
    @Json(name = "product") override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    @Json(name = "level") override val level: MetricsRequest.Level = MetricsRequest.Level.info,
    @Json(name = "representativeOrgId") override val representativeOrgId: String? = null,
    @Json(name = "apiEnv") override val apiEnv: String,
) : MetricsRequest {

    companion object {
        /**
         * A constant label reachable without an instance.
         */
        const val MESSAGE = "General"
    }
}
