/*
 * Holds one role group returned by a search, which a generated Moshi adapter maps onto the shared
 * search entity fields plus group details.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * Properties with defaults, such as num_members (0) and members (null), may be missing from the
 * JSON, while token, name, organization_key, metadata and created_by must be present.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchRoleGroup (

    @Json(name = "token") override val id: String,
    @Json(name = "name") override val displayName: String,
    @Json(name = "organization_key") override val orgId: String,
    @Json(name= "created_time") val createdTime: String? = null,
    @Json(name= "created_by_display_name") val createdByDisplayName: String = "",
    @Json(name = "metadata") val metadata: JSONObject,
    @Json(name = "description") val description: String? = null,
    @Json(name = "avatar") override val avatarUrl: String?,
    @Json(name= "created_by") val createdById: String,
    @Json(name= "target_display_name") val targetDisplayName: String = "",
    @Json(name= "num_members") val numMembers: Int = 0,
    @Json(name = "members") val members: List<String>?= null,
    @Json(name = "replay_history") val replayHistory: Boolean? = null

): NetworkSearchEntity
