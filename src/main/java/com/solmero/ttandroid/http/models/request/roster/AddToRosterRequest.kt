/*
 * Request body naming an entity by id and a type, serialized as the JSON fields entity and type.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddToRosterRequest(@Json(name = "entity") val entityId: String,
                         @Json(name = "type") val type: String)
