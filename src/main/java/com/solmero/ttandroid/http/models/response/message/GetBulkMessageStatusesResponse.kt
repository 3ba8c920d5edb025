/*
 * Wraps the list of per-message statuses that arrives under the JSON key bulk_message_statuses.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetBulkMessageStatusesResponse(
    @Json(name = "bulk_message_statuses")
    val messageStatuses: List<GetMessageStatusResponse>
)
