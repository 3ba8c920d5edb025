/*
 * Holds one PBX line's SIP identity and builds its display labels.
 */
package com.solmero.pbx

import com.solmero.network.model.response.pbx.SipAccountMetadata

data class PbxLine(
    val userId: String?,
    val sipAddress: String,
    val metadata: SipAccountMetadata,
    val displayName: String,
    val username: String,
    val domain: String,
) {
    /**
     * An empty display name falls back to the extension, then to the username.
     */
    val displayNameWithFallbacks: String
        get() = displayName.ifEmpty {
            metadata.extensionNumber.orEmpty()
        }.ifEmpty {
            username
        }

    /**
     * Drops null or empty parts, so an empty name with extension 101 gives just "101".
     */
    fun getExtensionPlusDisplayName(): String {
        return listOfNotNull(displayName, metadata.extensionNumber).filter {
            it.isNotEmpty()
        }.joinToString(": ")
    }
}
