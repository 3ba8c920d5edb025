/*
 * Carries one role's opt-in metrics (time in milliseconds, message and conversation counts) with
 * session, correlation and organization identifiers, alongside the shared MetricsRequest fields.
 * Product and level default to android and info, and condensedReplays defaults to null.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RolesMetricsRequest(
    @Json(name = "totalOptInTimeInMs") val totalOptInTimeInMs: Long,
    @Json(name = "roleId") val roleId: String,
    @Json(name = "totalMessages") val totalMessages: Int,
    @Json(name = "totalConversations") val totalConversations: Int,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "condensedReplays") val condensedReplays: Boolean? = null,
    @Json(name = "correlationId") val correlationId: String,
    @Json(name = "organizationId") val organizationId: String,
    @Json(name = "ts") override val timeStamp: String,
    @Json(name = "currentUserId") override val currentUserId: String,
    @Json(name = "resource") override val resource: String,
    @Json(name = "version") override val version: String,
    @Json(name = "product") override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    @Json(name = "level") override val level: MetricsRequest.Level = MetricsRequest.Level.info,
    @Json(name = "representativeOrgId") override val representativeOrgId: String?,
    @Json(name = "apiEnv") override val apiEnv: String,
): MetricsRequest {

    /**
     * Companion constants are not constructor properties, so MESSAGE never appears in the
     * serialized body.
     */
    companion object {
        const val MESSAGE = "totalOptInTimeInMS"
    }
}
