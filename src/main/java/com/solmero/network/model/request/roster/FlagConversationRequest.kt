/*
 * Serializable request body whose tokens use the JSON keys org_token and entity_token, while type
 * keeps its property name.
 */
package com.solmero.network.model.request.roster

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlagConversationRequest(
    @SerialName("org_token")
    val orgToken: String,
    val type: FlagConversationType,
    @SerialName("entity_token")
    val entityToken: String,
)
