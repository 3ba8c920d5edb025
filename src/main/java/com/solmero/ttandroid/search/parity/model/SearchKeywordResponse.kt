/*
 * Moshi model for a keyword search response: a required results list plus optional metadata, each
 * read from its same-named JSON key.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchKeywordResponse(@Json(name = "results") val results: List<NetworkKeywordSearchEntityResult<*>>,
                                 @Json(name = "metadata") val metadata: SearchResponseMetadata?)
