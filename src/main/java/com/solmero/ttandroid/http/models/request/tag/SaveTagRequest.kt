/*
 * Request body holding a single tag id, sent as JSON field tag_id.
 */
package com.solmero.ttandroid.http.models.request.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveTagRequest(
        @Json(name="tag_id") val tagId: String
)
