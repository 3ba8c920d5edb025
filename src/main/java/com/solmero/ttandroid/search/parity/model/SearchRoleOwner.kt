/*
 * Identifies a role owner by token and display name, read from those JSON keys.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRoleOwner(
    @Json(name = "token") val id: String,
    @Json(name = "display_name") val name: String
)
