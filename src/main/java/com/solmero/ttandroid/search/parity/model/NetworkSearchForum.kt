/*
 * Holds one public-group search hit as read from JSON, with each property bound to its JSON key.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.StringArrayAdapter

/**
 * Only avatar has a default, so it alone may be missing; every other key must be present and
 * non-null. Members are read through the StringArray qualifier adapter and held as a Set, so
 * repeated tokens collapse.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchForum(
    @Json(name = "token")
    override val id: String,
    @Json(name = "organization_key")
    override val orgId: String,
    @Json(name = "name")
    override val displayName: String,
    @Json(name = "avatar")
    override val avatarUrl: String? = null,
    @Json(name = "num_members")
    val memberCount: Int,
    @Json(name = "is_public")
    val isPublic: Boolean,
    @Json(name = "is_member")
    val isMember: Boolean,
    @Json(name = "description")
    val description: String,
    @Json(name = "members")
    @StringArrayAdapter.StringArray
    val members: Set<String>,
) : NetworkSearchEntity
