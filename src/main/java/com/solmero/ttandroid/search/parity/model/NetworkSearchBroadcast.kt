/*
 * Wire model for one broadcast list in network search results: JSON keys map onto the shared
 * entity fields, plus a member count and an optional avatar.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchBroadcast(
    @Json(name =  "token") override val id: String,
    @Json(name = "organization_key") override val orgId: String,
    @Json(name = "name") override val displayName: String,
    @Json(name = "total_members") val memberCount: Int,
    @Json(name = "avatar") override val avatarUrl: String? = null
) : NetworkSearchEntity
