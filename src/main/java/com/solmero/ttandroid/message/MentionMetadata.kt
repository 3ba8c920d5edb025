/*
 * Models one mention in message text as an entity type, an entity id and start/end positions,
 * converting to and from JSON under the same four keys.
 */
package com.solmero.ttandroid.message

import org.json.JSONArray
import org.json.JSONObject

data class MentionMetadata(
    val entityType: String,
    val entityId: String,
    val start: Int,
    val end: Int
) {
    /**
     * getString and getInt throw JSONException when a key is missing.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("entity_type"),
        jsonObject.getString("entity_id"),
        jsonObject.getInt("start"),
        jsonObject.getInt("end")
    )

    fun toJson() = JSONObject()
        .put("entity_type", entityType)
        .put("entity_id", entityId)
        .put("start", start)
        .put("end", end)

    companion object {
        const val USER = "user"
        const val ROLE = "role"

        // An empty list gives null rather than an empty JSON array.
        fun List<MentionMetadata>.toJsonOrNull() = if (isNotEmpty())
            JSONArray(map { it.toJson() }) else null
    }
}
