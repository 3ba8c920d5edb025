package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.http.models.adapter.ShiftDateAdapter

/**
 * API payload
 */
@JsonClass(generateAdapter = true)
class PostCallRequest(
        @Json(name = "type") val type: CallLogEntry.Type,
        @Json(name = "caller_display_name") val callerDisplayName: String,
        @Json(name = "caller_number") val callerNumber: String,
        @Json(name = "target_display_name") val targetDisplayName: String,
        @Json(name = "target_number") val targetNumber: String,
        @Json(name = "timestamp") @ShiftDateAdapter.ShiftDate val timestamp: Long,
        @Json(name = "direction") val direction: CallLogEntry.Direction,
        @Json(name = "duration") val duration: Long,
)
