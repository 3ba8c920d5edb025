package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team's tag as search returns it; TeamTagJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class TeamTag(
    @Json(name = "id") val tagId: String,
    @Json(name = "name") val tagName: String,
    @Json(name = "color_value") val tagColor: String
)
