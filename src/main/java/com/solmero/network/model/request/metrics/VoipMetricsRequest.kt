/*
 * Models a VoIP call metrics event as a request body that can be serialized by either Moshi,
 * through its generated adapters, or kotlinx.serialization. The outer class carries the shared
 * MetricsRequest envelope fields and nests the per-call snapshot under the "voip" key. Both
 * serializers produce the same key names. Every property except timeStamp already matches its JSON
 * name, and timeStamp is mapped to "ts" in both annotation sets.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product and level default to android and info, so callers need to pass only the remaining
 * envelope values.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class VoipMetricsRequest(
    @Json(name = "voip") val voip: VoipDetails,
    @Json(name = "ts") @SerialName("ts") override val timeStamp: String,
    @Json(name = "currentUserId") override val currentUserId: String,
    @Json(name = "resource") override val resource: String,
    @Json(name = "version") override val version: String,
    @Json(name = "product") override val product: MetricsRequest.Product = MetricsRequest.Product.android,
    @Json(name = "level") override val level: MetricsRequest.Level = MetricsRequest.Level.info,
    @Json(name = "representativeOrgId") override val representativeOrgId: String?,
    @Json(name = "apiEnv") override val apiEnv: String
) : MetricsRequest {

    companion object {
        /**
         * Holds the same string as the JSON key of the nested details object.
         */
        const val MESSAGE = "voip"
    }

    /**
     * Nullable fields may be sent as null. The flags, the counts, orgId, appState, audioRoute,
     * phase and callDuration must always be present, and callDuration is carried as text rather
     * than as a number.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class VoipDetails(
        @Json(name = "code") val code: String?,
        @Json(name = "mute") val mute: Boolean,
        @Json(name = "orgId") val orgId: String,
        @Json(name = "speakerOn") val speakerOn: Boolean,
        @Json(name = "groupCall") val groupCall: Boolean,
        @Json(name = "callEndCause") val callEndCause: String?,
        @Json(name = "callState") val callState: String?,
        @Json(name = "callType") val callType: String?,
        @Json(name = "isIncoming") val isIncoming: Boolean,
        @Json(name = "isVideo") val isVideo: Boolean,
        @Json(name = "callDuration") val callDuration: String,
        @Json(name = "participantsCount") val participantsCount: Int,
        @Json(name = "appState") val appState: String,
        @Json(name = "audioRoute") val audioRoute: String,
        @Json(name = "organization") val organization: String?,
        @Json(name = "remoteParty") val remoteParty: String?,
        @Json(name = "callId") val callId: String?,
        @Json(name = "roomId") val roomId: String?,
        @Json(name = "networkQuality") val networkQuality: String?,
        @Json(name = "callerId") val callerId: String?,
        @Json(name = "recipientId") val recipientId: String?,
        @Json(name = "phase") val phase: String,
        @Json(name = "disconnectReason") val disconnectReason: String?,
        @Json(name = "audioRouteRaw") val audioRouteRaw: String?,
        @Json(name = "sdkInt") val sdkInt: Int?
    )
}
