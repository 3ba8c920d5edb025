/*
 * Holds one role returned by a search, which Moshi maps onto the shared search entity fields.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchRole(
    @Json(name = "token") override val id: String,
    @Json(name = "organization_key") override val orgId: String = "",
    @Json(name = "display_name") override val displayName: String,
    @Json(name = "metadata") val tagOwnerMetadata: TagOwnerMetadata?,
    override val avatarUrl: String? = null
) : NetworkSearchEntity
