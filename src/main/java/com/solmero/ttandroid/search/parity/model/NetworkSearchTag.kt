/*
 * Maps one tag from the search API's JSON onto NetworkSearchEntity, renaming wire keys such as
 * token and name to the interface's id and displayName.
 */
package com.solmero.ttandroid.search.parity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON; avatarUrl has no SerialName, so its JSON
 * key is its property name.
 */
@Serializable
data class NetworkSearchTag(
    @SerialName("token")
    override val id: String,
    @Deprecated(message = "This is not provided by the search API. Use a different source to populate orgId, such as in parent json objects or the request.")
    @SerialName("organization_key")
    override val orgId: String = "",
    @SerialName("name")
    override val displayName: String,
    @SerialName("color")
    val colorId: String = "",
    @SerialName("color_value")
    val colorHex: String? = null,
    @SerialName("role_count")
    val roleCount: Int = 0,
    @SerialName("team_count")
    val teamCount: Int = 0,
    override val avatarUrl: String? = null
) : NetworkSearchEntity
