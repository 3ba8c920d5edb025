package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Request model for updating the user's password.
 *
 * @property password The password.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class UpdatePasswordRequest(
    @Json(name = "password") public val password: String,
)
