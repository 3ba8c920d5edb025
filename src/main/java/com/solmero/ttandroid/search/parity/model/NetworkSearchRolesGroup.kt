/*
 * Describes a role-group search result: a type tag that defaults to role_group, and the role-group
 * entries read from the JSON key "values".
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchRolesGroup(
    override val type: Type = Type.role_group,

    @Json(name = "values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchRoleGroup>>
) : NetworkSearchEntityResult<NetworkSearchRoleGroup>
