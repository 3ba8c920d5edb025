/*
 * One roster entry: an organisation id, the entity as an untyped JSON map, and a last message that
 * may be absent or null.
 */
package com.solmero.ttandroid.http.models.response.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetRosterV5Entry(@Json(name = "organization_id") val orgId: String,
    @Json(name = "entity") val entity: Map<String, Any>,
    @Json(name = "last_message") val lastMessage: Map<String, Any>?
)
