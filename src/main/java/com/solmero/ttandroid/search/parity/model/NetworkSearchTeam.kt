/*
 * Holds one team search result, mapping snake_case JSON keys onto the shared entity fields; orgId
 * becomes empty and avatarUrl null when their keys are absent, and tags may be null.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchTeam(
    @Json(name = "token")
    override val id: String,
    @Json(name = "organization_key")
    override val orgId: String = "",
    @Json(name = "group_token")
    val groupId: String,
    @Json(name = "name")
    override val displayName: String,
    @Json(name = "num_members")
    val memberCount: Int,
    @Json(name = "tags")
    val tags: List<TeamTag>?,
    override val avatarUrl: String?=null
) : NetworkSearchEntity
