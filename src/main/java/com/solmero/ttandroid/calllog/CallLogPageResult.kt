/*
 * Holds one page of call-log entries with its paging metadata; a missing results list becomes
 * empty, and missing metadata means not fully fetched with no next page.
 */
package com.solmero.ttandroid.calllog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallLogPageResult(
    @Json(name = "metadata") val metadata: Metadata,
    @Json(name = "results") val callLogEntries: List<CallLogEntry> = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    class Metadata(
        @Json(name = "is_fully_fetched") val isFullyFetched: Boolean = false,
        @Json(name = "page") val nextPage: String? = null,
    )
}
