/*
 * Roster request body with entity ID and type strings, under the JSON keys entity and type in both
 * Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class AddToRosterRequest(
        @Json(name = "entity")
        @SerialName("entity")
        val entityId: String,
        @Json(name = "type")
        val type: String,
)
