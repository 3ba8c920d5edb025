package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A role's tag and the users on duty for it, from the role's "metadata".
 */
@JsonClass(generateAdapter = true)
data class TagOwnerMetadata(
    @Json(name = "tag_id") val tagId: String,
    @Json(name = "tag_name") val tagName: String,
    @Json(name = "tag_color") val tagColor: String,
    @Json(name = "owners") val owners: List<SearchRoleOwner> = emptyList()
)
