package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of a "see all messages" search: the message results and the paging metadata.
 */
@JsonClass(generateAdapter = true)
data class SearchSeeAllMessagesResponse(
    @Json(name = "results") val results: List<SearchResultEntityContainerSeeAll>,
    @Json(name = "metadata") val metadata: SearchResponseMetadata?
)
