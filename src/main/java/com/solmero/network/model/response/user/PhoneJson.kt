/*
 * Decodes a phone number; an absent key yields an empty string.
 */
package com.solmero.network.model.response.user

import kotlinx.serialization.Serializable

@Serializable
data class PhoneJson(
    val number: String = "",
)
