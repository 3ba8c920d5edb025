/*
 * Partial group update body whose nullable fields default to null and use the same JSON keys under
 * Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UpdateGroupRequest(
    @Json(name = NAME) @SerialName(NAME) val name: String? = null,
    @Json(name = DESCRIPTION) @SerialName(DESCRIPTION) val description: String? = null,
    @Json(name = PRESERVE_CONVERSATION) @SerialName(PRESERVE_CONVERSATION) val preserveConversation: Boolean? = null
) {
	/**
	 * Construction throws IllegalArgumentException unless name or description is set, so
	 * UpdateGroupRequest(preserveConversation = true) alone fails.
	 */
	init {
		require(!isEmpty()) {
			"At least one of the fields must not be null"
		}
	}

	private fun isEmpty(): Boolean {
		return name == null && description == null
	}

    companion object {
        const val NAME = "name"
        const val DESCRIPTION = "description"
        /**
         * The wire key is "preserve", not the property name.
         */
        const val PRESERVE_CONVERSATION = "preserve"
    }
}
