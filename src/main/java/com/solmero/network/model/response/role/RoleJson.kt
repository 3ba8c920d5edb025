/*
 * Models a role read from JSON: the token becomes id, up to three optional organization fields
 * feed orgId, and rawJson keeps the keys the model does not declare.
 */
package com.solmero.network.model.response.role

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * Decoding goes through RoleJsonSerializer, and KeepGeneratedSerializer keeps the plugin-generated
 * serializer available for that serializer to fill the declared fields.
 */
@Serializable(with = RoleJsonSerializer::class)
@KeepGeneratedSerializer
data class RoleJson(
    @SerialName("token")
    val id: String,
    @SerialName("organization_id")
    internal val organizationId: String? = null,
    @SerialName("organization_key")
    internal val organizationKey: String? = null,
    @SerialName("organization_token")
    internal val organizationToken: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,

    @Transient
    val rawJson: JsonObject = JsonObject(emptyMap()),
) {
    // Return the first organization field that is present: id, key, or token
    val orgId: String?
        get() = organizationId ?: organizationKey ?: organizationToken
}
