/*
 * Decodes an optional token; an absent key leaves it null.
 */
package com.solmero.network.model.response.user

import kotlinx.serialization.Serializable

@Serializable
data class DndReceiverJson(
    val token: String? = null,
)
