/*
 * Holds ID strings carried as a JSON array under the key skip_as.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SkipEscalationStepRequest(
    @Json(name = "skip_as") val skipAsIds: Collection<String>
)
