/*
 * Serializable record of one PBX line; targetId defaults to null, so input may omit it, while the
 * other fields must be present.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

@Serializable
data class PbxLineItem(
    val id: String,
    val targetId: String? = null,
    val targetType: SipAccountMetadata.Type,
    val accountSettings: PbxProfile.SipAccountSettings,
    val customSettings: PbxLineCustomSettings,
)
