/*
 * Decodes one tag color from JSON; all three keys are required, so a missing key fails decoding.
 */
package com.solmero.network.model.response.tag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagColor(
    @SerialName("color_id") val colorId: String,
    @SerialName("color_value") val colorHex: String,
    @SerialName("color_name") val colorName: String,
)
