/*
 * Holds a collection of ID strings that both kotlinx.serialization and Moshi read and write under
 * the single JSON key confirm_as.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ConfirmEscalationRequest(
    @SerialName("confirm_as")
    @Json(name = "confirm_as")
    val confirmAsIds: Collection<String>,
)
