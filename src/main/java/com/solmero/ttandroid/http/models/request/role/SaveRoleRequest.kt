package com.solmero.ttandroid.http.models.request.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model carrying one required string under JSON key role_id.
 */
@JsonClass(generateAdapter = true)
class SaveRoleRequest(
        @Json(name = "role_id") val roleId: String
)
