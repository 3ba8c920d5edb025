/*
 * Serializable pin request body with the same fields, JSON keys and FlagConversationType as the
 * flag request, so both encode to the same shape.
 */
package com.solmero.network.model.request.roster

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinConversationRequest(
    @SerialName("org_token")
    val orgToken: String,
    val type: FlagConversationType,
    @SerialName("entity_token")
    val entityToken: String,
)
