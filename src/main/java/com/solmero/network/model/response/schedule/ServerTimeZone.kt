/*
 * Holds a time zone's abbreviation and name, read from the JSON keys "abbr" and "name" by either
 * Moshi or kotlinx.serialization.
 */
package com.solmero.network.model.response.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ServerTimeZone(
    @SerialName("abbr")
    @Json(name = "abbr")
    val abbreviation: String,
    @SerialName("name")
    @Json(name = "name")
    val name: String
)
