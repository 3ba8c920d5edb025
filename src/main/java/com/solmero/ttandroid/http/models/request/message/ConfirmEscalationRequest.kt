/*
 * Holds a collection of ID strings carried under the JSON key confirm_as.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfirmEscalationRequest(
    @Json(name = "confirm_as") val confirmAsIds: Collection<String>
)
