/*
 * Holds one page of care-team search results: the hits, total, optional page, page size and
 * nullable continuation, with JSON names for both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.response.careteam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class CareTeamResponse<out T>(
    @Json(name = "hits")
    val hits: List<T>,
    @Json(name = "total")
    val total: Int,
    @Json(name = "page")
    val page: Int? = null,
    @SerialName("size")
    @Json(name = "size")
    val pageSize: Int,
    @Json(name = "continuation")
    val continuation: String?
)
