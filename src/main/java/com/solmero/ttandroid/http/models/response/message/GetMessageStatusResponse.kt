/*
 * Holds one message's recall flag, client_id and per-account status entries decoded from JSON.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMessageStatusResponse(
    @Json(name = "is_recalled")
    val isRecalled: Boolean,
    @Json(name = "client_id")
    val messageId: String,
    @Json(name = "statuses")
    val statuses: Set<StatusJson>
) {
    /**
     * Plain class with identity equality, so identical status entries in JSON stay distinct
     * members of the set.
     */
    @JsonClass(generateAdapter = true)
    class StatusJson(
        @Json(name = "status")
        val status: String,
        @Json(name = "account_id")
        val participantId: String,
        @Json(name = "timestamp")
        val timestamp: String
    )
}
