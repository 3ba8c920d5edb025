/*
 * Carries the call-start data sent for VoIP calls. It holds organisation, caller, recipients,
 * roles, patient and network details, plus free-form metadata. The Moshi-generated adapter maps
 * each field to the snake_case key in its @Json annotation.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.http.models.adapter.VoipDateAdapter

/**
 * orgId, callerId, identity, isVideo and date are non-null and have no default, so JSON lacking
 * any of them cannot build this class. The deprecated recipientId, roleId and recipientRoleId
 * still go to and from their own keys, alongside participants_tokens and role_tokens.
 */
@JsonClass(generateAdapter = true)
class StartCallPayload(
    @Json(name = "org_id") val orgId: String,
    @Json(name = "caller_id") val callerId: String,
    @Json(name = "identity") val identity: String,
    @Json(name = "name") val name: String?,
    @Json(name = "recipient_token") @Deprecated("Use recipientIds") val recipientId: String?,
    @Json(name = "participants_tokens") val recipientIds: Set<String>?,
    @Json(name = "role_tokens") val userToRoleIds: Map<String, Set<String>>?,
    @Json(name = "role_id") @Deprecated("Use roleTokens") val roleId: String? = null,
    @Json(name = "recipient_role_id") @Deprecated("Use roleTokens") val recipientRoleId: String? = null,
    @Json(name = "call_id") val callId: String?,
    @Json(name = "is_video") val isVideo: Boolean,
    @Json(name = "date") @VoipDateAdapter.VoipDate val date: Long,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "network_type") val networkType: String?,
    @Json(name = "p_id") val patientId: String? = null,
    @Json(name = "pc_id") val patientContactId: String? = null,
    @Json(name = "connected_participants") val connectedParticipants: Set<String>?,
    @Json(name = "metadata") val metadata: Map<String, Any?>? = null,
) : VoipPayload
