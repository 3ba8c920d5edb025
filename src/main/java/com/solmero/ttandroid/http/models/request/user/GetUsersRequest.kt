/*
 * Request body listing user IDs under "users"; render_metadata defaults to true unless given.
 */
package com.solmero.ttandroid.http.models.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUsersRequest(
    @Json(name = "users")
    val userIds: Collection<String>,
    @Json(name = "render_metadata")
    val renderMetadata: Boolean = true
)
