/*
 * Request body pairing a location title with a component and mode, plus an optional alert label
 * and a timeout.
 */
package com.solmero.network.model.request.evideon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only alertLabel and timeout have defaults, so they are the only keys that decoding can do
 * without.
 */
@Serializable
class WhiteboardExpandRequest(
    @SerialName("location_title")
    val locationTitle: String,
    val component: String,
    val mode: String,
    @SerialName("alert_label")
    val alertLabel: String? = null,
    val timeout: Long = 30000
)
