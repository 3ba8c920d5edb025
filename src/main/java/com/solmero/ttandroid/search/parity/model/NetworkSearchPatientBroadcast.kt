/*
 * Moshi-mapped search hit for a patient broadcast list, carrying its member count. Token,
 * organization_key, name and total_members are required; avatar is optional.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchPatientBroadcast(
    @Json(name = "token") override val id: String,
    @Json(name = "organization_key") override val orgId: String,
    @Json(name = "name") override val displayName: String,
    @Json(name = "total_members") val memberCount: Int,
    @Json(name = "avatar") override val avatarUrl: String? = null
) : NetworkSearchEntity {
    /**
     * Unlike the patient type, every field, including the name and avatar, is printed as is.
     */
    override fun toString(): String {
        return "NetworkSearchPatientBroadcast(id=$id, orgId=$orgId, displayName=$displayName, memberCount=$memberCount, avatarUrl=$avatarUrl)"
    }
}
