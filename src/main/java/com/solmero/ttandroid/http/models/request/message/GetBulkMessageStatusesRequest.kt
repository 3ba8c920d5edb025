/*
 * Holds message ID strings, carried as a JSON array under the key messages.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetBulkMessageStatusesRequest(
    @Json(name = "messages") val messageIds: Collection<String>
)
