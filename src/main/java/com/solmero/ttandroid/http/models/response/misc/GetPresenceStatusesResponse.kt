/*
 * Holds the list of presence statuses read from the "result" field of a JSON object, with a
 * Moshi-generated adapter.
 */
package com.solmero.ttandroid.http.models.response.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.user.PresenceStatus

@JsonClass(generateAdapter = true)
class GetPresenceStatusesResponse(@Json(name = "result") val result: List<PresenceStatus>)
