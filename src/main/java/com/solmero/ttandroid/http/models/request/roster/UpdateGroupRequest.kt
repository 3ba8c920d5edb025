/*
 * Request body for updating a group, with an optional name and description. Building it with both
 * null throws IllegalArgumentException, so every instance carries at least one field.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateGroupRequest constructor(
    @Json(name = NAME)
    val name: String? = null,
    @Json(name = DESCRIPTION)
    val description: String? = null
) {

    init {
        require(!isEmpty()) {
            "At least one of the fields must not be null"
        }
    }

    private fun isEmpty(): Boolean = (name == null && description == null)

    companion object {
        const val NAME = "name"
        const val DESCRIPTION = "description"
    }
}
