/*
 * Models the user-roles reply: a list of entries, each holding an optional organization role and
 * an optional product role, with each property bound to the JSON key in its @Json annotation.
 */
package com.solmero.ttandroid.http.models.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserRolesResponse(
        @Json(name = "roles") val roles: List<UserRole>
) {
    @JsonClass(generateAdapter = true)
    class UserRole(
            @Json(name = "organization") val organizationRole: OrgRole? = null,
            @Json(name = "product") val productRole: ProductRole? = null
    ) {
        @JsonClass(generateAdapter = true)
        class OrgRole(@Json(name = "organization_id") val orgId: String, @Json(name = "roles") val roles: Set<String>)

        @JsonClass(generateAdapter = true)
        class ProductRole(@Json(name = "product_id") val productId: String? = null, @Json(name = "roles") val roles: Set<String>)
    }
}
