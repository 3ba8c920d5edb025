/*
 * Serializable model carrying a line's extension number, which decoding requires.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

@Serializable
data class PbxLineCustomSettings(
    val extensionNumber: String
)
