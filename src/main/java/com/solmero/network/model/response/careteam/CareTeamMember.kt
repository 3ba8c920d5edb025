/*
 * Holds one care team member decoded from JSON, with each property mapped to the same snake_case
 * key for both Moshi's generated adapter and kotlinx.serialization, so either library reads the
 * same payload.
 */
package com.solmero.network.model.response.careteam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orgId, lastName, uuid, firstName and rolName have no defaults, so decoding fails when any is
 * missing, while accountToken, avatar and title become null when absent.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class CareTeamMember(
    @Json(name = "organization")
    @SerialName("organization")
    val orgId: String,

    @Json(name = "account_token")
    @SerialName("account_token")
    val accountToken: String? = null,

    @Json(name = "last_name")
    @SerialName("last_name")
    val lastName: String,

    @Json(name = "avatar")
    @SerialName("avatar")
    val avatar: String? = null,

    @Json(name = "title")
    @SerialName("title")
    val title: String? = null,

    @Json(name = "uuid")
    @SerialName("uuid")
    val uuid: String,

    @Json(name = "first_name")
    @SerialName("first_name")
    val firstName: String,

    @Json(name = "rol_name")
    @SerialName("rol_name")
    val rolName: List<String>,
) {}
