/*
 * Decodes an email address; an absent key yields an empty string.
 */
package com.solmero.network.model.response.user

import kotlinx.serialization.Serializable

@Serializable
data class EmailJson(
    val address: String = "",
)
