/*
 * Defines the payload that starts a VoIP call, readable by both Moshi (through a generated
 * adapter) and kotlinx.serialization, with matching snake_case keys on each property. The date is
 * converted by VoipDateAdapter and VoipDateSerializer rather than read as a plain number.
 * Deprecated single-recipient and role fields sit beside their set and map replacements.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.VoipDateAdapter
import com.solmero.network.model.serializer.VoipDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only roleId, recipientRoleId, patientId and patientContactId have defaults, so only these may be
 * missing from kotlinx input. Under its default settings, the other nullable fields must be
 * present, though they may be null.
 */
@Serializable
@JsonClass(generateAdapter = true)
class StartCallPayload(
    @Json(name = "org_id") @SerialName("org_id") val orgId: String,
    @Json(name = "caller_id") @SerialName("caller_id") val callerId: String,
    @Json(name = "identity") @SerialName("identity") val identity: String,
    @Json(name = "name") @SerialName("name") val name: String?,
    @Deprecated(message = "Use recipientIds")
    @Json(name = "recipient_token") @SerialName("recipient_token") val recipientId: String?,
    @Json(name = "participants_tokens") @SerialName("participants_tokens") val recipientIds: Set<String>?,
    @Json(name = "role_tokens") @SerialName("role_tokens") val userToRoleIds: Map<String, Set<String>>?,
    @Deprecated(message = "Use roleTokens")
    @Json(name = "role_id") @SerialName("role_id") val roleId: String? = null,
    @Deprecated(message = "Use roleTokens")
    @Json(name = "recipient_role_id") @SerialName("recipient_role_id") val recipientRoleId: String? = null,
    @Json(name = "call_id") @SerialName("call_id") val callId: String?,
    @Json(name = "is_video") @SerialName("is_video") val isVideo: Boolean,
    @VoipDateAdapter.VoipDate
    @Serializable(with = VoipDateSerializer::class)
    @Json(name = "date") @SerialName("date") val date: Long,
    @Json(name = "group_id") @SerialName("group_id") val groupId: String?,
    @Json(name = "network_type") @SerialName("network_type") val networkType: String?,
    @Json(name = "p_id") @SerialName("p_id") val patientId: String? = null,
    @Json(name = "pc_id") @SerialName("pc_id") val patientContactId: String? = null,
    @Json(name = "connected_participants") @SerialName("connected_participants") val connectedParticipants: Set<String>?,
) : VoipPayload
