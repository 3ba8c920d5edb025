/*
 * Models a user-roles payload for both Moshi and kotlinx.serialization: a list of entries, each
 * optionally holding organization-scoped and product-scoped role-name sets.
 */
package com.solmero.network.model.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class UserRolesResponse(
    @Json(name = "roles") val roles: List<UserRole>
) {

    /**
     * Both role parts default to null, so an entry may hold one, both or neither; JSON keys come
     * from the annotations, not the property names.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    class UserRole(
        @Json(name = "organization") @SerialName(value = "organization") val organizationRole: OrgRole? = null,
        @Json(name = "product") @SerialName(value = "product") val productRole: ProductRole? = null
    ) {

        @JsonClass(generateAdapter = true)
        @Serializable
        class OrgRole(
            @Json(name = "organization_id") @SerialName(value = "organization_id") val orgId: String,
            @Json(name = "roles") val roles: Set<String>
        )

        /**
         * Unlike OrgRole, the id here is optional; roles decode into a Set, so repeated names
         * collapse.
         */
        @JsonClass(generateAdapter = true)
        @Serializable
        class ProductRole(
            @Json(name = "product_id") @SerialName(value = "product_id") val productId: String? = null,
            @Json(name = "roles") val roles: Set<String>
        )
    }
}
