/*
 * Holds one template record as immutable fields, with a secondary constructor that fills every
 * field from a JSON object whose keys are the snake_case forms of the property names.
 */
package com.solmero.ttandroid.schedule

import org.json.JSONObject

class Template(
    val attachmentName: String,
    val attachmentSize: Int,
    val attachmentType: String,
    val body: String,
    val createdBy: String,
    val createdOn: String,
    val id: String,
    val network: String,
    val repository: String,
    val templateLabel: String,
    val updatedBy: String,
    val updatedOn: String
) {
    /**
     * The opt getters never throw on a missing key: a missing text field becomes an empty string
     * and a missing attachment_size becomes 0, so an absent size cannot be told apart from a real
     * size of zero.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optString("attachment_name"),
        jsonObject.optInt("attachment_size"),
        jsonObject.optString("attachment_type"),
        jsonObject.optString("body"),
        jsonObject.optString("created_by"),
        jsonObject.optString("created_on"),
        jsonObject.optString("id"),
        jsonObject.optString("network"),
        jsonObject.optString("repository"),
        jsonObject.optString("template_label"),
        jsonObject.optString("updated_by"),
        jsonObject.optString("updated_on")
    )
}
