/*
 * Moshi model holding a creator id, member ids and a replay_history flag that defaults to true
 * when a Kotlin caller omits it.
 */
package com.solmero.ttandroid.http.models.request.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmOverloads

@JsonClass(generateAdapter = true)
class CreateRoleGroupRequest @JvmOverloads constructor(
        @Json(name = "created_by") val createdById: String,
        @Json(name = "members") val memberIds: Collection<String>,
        @Json(name = "replay_history") val replayHistory: Boolean = true
)
