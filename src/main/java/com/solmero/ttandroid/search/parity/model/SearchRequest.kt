/*
 * Request body for a search, serialized by Moshi under snake_case keys. Only the search text,
 * directory list, types and continuation token lack defaults.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * continuationToken must be passed explicitly even when it is null. The sort, pinning, result
 * format and fuzzy-matching fields default to null, and with Moshi's default settings they are
 * left out of the JSON. render_metadata is sent as true unless the caller passes false.
 */
@JsonClass(generateAdapter = true)
data class SearchRequest(
        @Json(name = "search_text") val searchText: String,
        @Json(name = "directory") val orgs: List<String>,
        @Json(name = "type") val types: Set<Type>,
        @Json(name = "continuation") val continuationToken: String?,
        @Json(name = "render_metadata") val renderMetadata: Boolean = true,
        @Json(name = "enabled_capabilities") val enabledCapabilities: List<String>? = null,
        @Json(name = "sort") val sort: List<Any>? = null,
        @Json(name = "pin_on_top") val pinOnTop: PatientContextIds? = null,
        @Json(name = "conversation_id") val conversationId: String? = null,
        @Json(name = "results_format") val resultsFormat: ResultFormat? = null,
        @Json(name = "fuzziness") val fuzziness: String? = null,
        @Json(name = "max_expansions") val fuzzyMaxExpansions: Int? = null,
        @Json(name = "prefix_length") val fuzzyPrefixLength: Int? = null,
        @Json(name = "transpositions") val fuzzyTranspositions: Boolean? = null,
        @Json(name = "rewrite") val fuzzyRewrite: String? = null
)
